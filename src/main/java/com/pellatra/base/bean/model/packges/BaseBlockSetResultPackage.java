package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseBlockSetResult;

/**
 * 说明： 包
 */
public class BaseBlockSetResultPackage extends BasePackageBean {

    /**
     * No initializer, so result stays null until something assigns it.
     */
    @c_2("ResultData")
    public BaseBlockSetResult result;
}

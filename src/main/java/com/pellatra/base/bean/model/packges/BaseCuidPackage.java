package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseCuidResult;

/**
 * 说明： 包
 */
public class BaseCuidPackage extends BasePackageBean {

    /**
     * Public field with no default; reads as null until set.
     */
    @c_2("ResultData")
    public BaseCuidResult result;
}

package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.ad.BaseSplashAdvertResult;

/**
 * 说明： 包
 */
public class BaseSplashAdvertPackage extends BasePackageBean {

    /**
     * No default value; result is null until set.
     */
    @c_2("ResultData")
    public BaseSplashAdvertResult result;
}

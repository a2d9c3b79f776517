package com.pellatra.boyiburyingpoint.model;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;

/**
 * Reply type of both event uploads in BuringPointApi.
 */
public class BaseBuringPointPackage extends BasePackageBean {

    @c_2("ResultData")
    public BaseBuringResultData result;

}

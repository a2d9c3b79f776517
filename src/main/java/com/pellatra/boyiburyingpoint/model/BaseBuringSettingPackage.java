package com.pellatra.boyiburyingpoint.model;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;

/**
 * Reply type of getBuringSettingInfo in BuringPointApi.
 */
public class BaseBuringSettingPackage extends BasePackageBean {

    @c_2("ResultData")
    public BaseBuringSettingResultData result;

}

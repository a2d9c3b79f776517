/*
 * Gson parses the "ResultData" object into result, a BaseSplashAdvertResult, inside this
 * BasePackageBean subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.ad.BaseSplashAdvertResult;

/**
 * 说明： 包
 */
public class BaseSplashAdvertPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseSplashAdvertResult result;
}

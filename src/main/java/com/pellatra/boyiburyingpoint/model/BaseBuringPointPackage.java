/*
 * Response envelope for an event report, made of the BasePackageBean fields plus the ResultData
 * object that Gson reads into result.
 */
package com.pellatra.boyiburyingpoint.model;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;

public class BaseBuringPointPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseBuringResultData result;

}

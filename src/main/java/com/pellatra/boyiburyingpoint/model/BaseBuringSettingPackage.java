/*
 * Response envelope for the event settings request, with Gson mapping the ResultData key onto
 * result.
 */
package com.pellatra.boyiburyingpoint.model;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;

public class BaseBuringSettingPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseBuringSettingResultData result;

}

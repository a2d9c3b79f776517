/*
 * Wraps a UserInfoResult parsed from the "ResultData" key of the response, exposed through
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserInfoResult;

/**
 * 说明： 包
 */
public class UserInfoPackage extends BasePackageBean {

    /**
     * Private; stays null when the response lacks "ResultData".
     */
    @SerializedName("ResultData")
    private UserInfoResult result;

    public UserInfoResult getResult() {
        return result;
    }

    public void setResult(UserInfoResult result) {
        this.result = result;
    }
}

/*
 * Holds a UserLoginResultBean that Gson parses from the "ResultData" key, read and replaced via
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserLoginResultBean;

public class UserLoginPackage extends BasePackageBean{
    /**
     * Private; null if the response carries no "ResultData".
     */
    @SerializedName("ResultData")
    private UserLoginResultBean result;

    public UserLoginResultBean getResult() {
        return result;
    }

    public void setResult(UserLoginResultBean result) {
        this.result = result;
    }
}

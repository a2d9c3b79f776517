/*
 * Wraps an NA_SignInfoResult that Gson reads from the "ResultData" key, accessed through getResult
 * and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.NA_SignInfoResult;

public class NA_SignInfoPackge extends BasePackageBean{

    /**
     * Private; null if the response lacks "ResultData".
     */
    @SerializedName("ResultData")
    private NA_SignInfoResult result;

    public NA_SignInfoResult getResult() {
        return result;
    }

    public void setResult(NA_SignInfoResult result) {
        this.result = result;
    }
}

/*
 * Holds an NA_DoSignResult taken from the "ResultData" key of the response, exposed through
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.NA_DoSignResult;

public class NA_DoSgnPackge  extends BasePackageBean{

    /**
     * Private; left null when "ResultData" is absent.
     */
    @SerializedName("ResultData")
    private NA_DoSignResult result;

    public NA_DoSignResult getResult() {
        return result;
    }

    public void setResult(NA_DoSignResult result) {
        this.result = result;
    }
}

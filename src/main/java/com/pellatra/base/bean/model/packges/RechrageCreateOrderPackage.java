/*
 * Wraps a RechargeCreateOrderResult read from the "ResultData" key, the same result type as
 * RechargeUploadOrderPackage.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.buy.RechargeCreateOrderResult;

public class RechrageCreateOrderPackage extends BasePackageBean {

    /**
     * Private; stays null when the response has no "ResultData".
     */
    @SerializedName("ResultData")
    private RechargeCreateOrderResult result;

    public RechargeCreateOrderResult getResult() {
        return result;
    }

    public void setResult(RechargeCreateOrderResult result) {
        this.result = result;
    }
}

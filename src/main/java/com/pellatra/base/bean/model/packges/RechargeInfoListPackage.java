/*
 * Wraps a RechargeInfoResult that Gson parses from the "ResultData" key, read and replaced through
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.buy.RechargeInfoResult;

/**
 * 充值信息数据包
 */
public class RechargeInfoListPackage extends BasePackageBean {

    /**
     * Private; stays null if "ResultData" is absent from the response.
     */
    @SerializedName("ResultData")
    private RechargeInfoResult result;

    public RechargeInfoResult getResult() {
        return result;
    }

    public void setResult(RechargeInfoResult result) {
        this.result = result;
    }
}

package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.buy.RechargeCreateOrderResult;

/**
 * Shares its result type with RechargeUploadOrderPackage; getResult returns null until set.
 */
public class RechrageCreateOrderPackage extends BasePackageBean {

    @c_2("ResultData")
    private RechargeCreateOrderResult result;

    public RechargeCreateOrderResult getResult() {
        return result;
    }

    public void setResult(RechargeCreateOrderResult result) {
        this.result = result;
    }
}

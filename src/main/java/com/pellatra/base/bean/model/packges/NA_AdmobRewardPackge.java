/*
 * Wraps an NA_AdmobRewardResult parsed by Gson from the "ResultData" key, read and replaced
 * through getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.NA_AdmobRewardResult;

public class NA_AdmobRewardPackge extends BasePackageBean{

    /**
     * Private; null if the response omits "ResultData".
     */
    @SerializedName("ResultData")
    private NA_AdmobRewardResult result;

    public NA_AdmobRewardResult getResult() {
        return result;
    }

    public void setResult(NA_AdmobRewardResult result) {
        this.result = result;
    }
}

/*
 * Holds an NA_TaskListResult parsed from the "ResultData" key of the response, exposed via
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.NA_TaskListResult;

public class NA_TaskListPackge extends BasePackageBean{

    /**
     * Private; stays null when "ResultData" is missing.
     */
    @SerializedName("ResultData")
    private NA_TaskListResult result;

    public NA_TaskListResult getResult() {
        return result;
    }

    public void setResult(NA_TaskListResult result) {
        this.result = result;
    }
}

/*
 * Wraps a ProblemResultBean parsed from the "ResultData" key of the response, reachable through
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.ProblemResultBean;

public class ProblemListPackage extends BasePackageBean {

    /**
     * Private; null when the response has no "ResultData".
     */
    @SerializedName("ResultData")
    private ProblemResultBean result;

    public ProblemResultBean getResult() {
        return result;
    }

    public void setResult(ProblemResultBean result) {
        this.result = result;
    }
}

package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.ProblemResultBean;

public class ProblemListPackage extends BasePackageBean {

    /**
     * The getter returns the stored reference, which stays null until setResult.
     */
    @c_2("ResultData")
    private ProblemResultBean result;

    public ProblemResultBean getResult() {
        return result;
    }

    public void setResult(ProblemResultBean result) {
        this.result = result;
    }
}

package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.NA_SignInfoResult;

public class NA_SignInfoPackge extends BasePackageBean{

    /**
     * The getter returns the stored reference, or null if nothing was set.
     */
    @c_2("ResultData")
    private NA_SignInfoResult result;

    public NA_SignInfoResult getResult() {
        return result;
    }

    public void setResult(NA_SignInfoResult result) {
        this.result = result;
    }
}

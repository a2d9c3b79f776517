package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.NA_DoSignResult;

public class NA_DoSgnPackge  extends BasePackageBean{

    /**
     * getResult returns null until setResult has stored a value.
     */
    @c_2("ResultData")
    private NA_DoSignResult result;

    public NA_DoSignResult getResult() {
        return result;
    }

    public void setResult(NA_DoSignResult result) {
        this.result = result;
    }
}

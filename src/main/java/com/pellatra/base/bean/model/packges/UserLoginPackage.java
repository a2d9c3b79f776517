package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserLoginResultBean;

public class UserLoginPackage extends BasePackageBean{
    /**
     * getResult returns null until setResult has stored a value.
     */
    @c_2("ResultData")
    private UserLoginResultBean result;

    public UserLoginResultBean getResult() {
        return result;
    }

    public void setResult(UserLoginResultBean result) {
        this.result = result;
    }
}

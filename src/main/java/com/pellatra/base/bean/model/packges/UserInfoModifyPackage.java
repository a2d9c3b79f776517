package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserInfoModifyResult;

/**
 * 说明： 包
 */
public class UserInfoModifyPackage extends BasePackageBean {

    /**
     * result starts as null until something sets it.
     */
    @c_2("ResultData")
    public UserInfoModifyResult result;
}

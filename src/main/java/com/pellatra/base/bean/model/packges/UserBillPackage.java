package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserBillResult;

/**
 * 说明： 包
 */
public class UserBillPackage extends BasePackageBean {

    /**
     * Public field with no initializer, so result is null until assigned.
     */
    @c_2("ResultData")
    public UserBillResult result;
}

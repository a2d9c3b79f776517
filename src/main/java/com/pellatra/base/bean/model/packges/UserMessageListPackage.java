package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserMessageListResult;

/**
 * 说明： 包
 */
public class UserMessageListPackage extends BasePackageBean {

    /**
     * Null until assigned; callers read the field directly.
     */
    @c_2("ResultData")
    public UserMessageListResult result;
}

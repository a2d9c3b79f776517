package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.UserDeleteReadRecordResult;

/**
 * 说明： 包
 */
public class UserDeleteReadRecordPackage extends BasePackageBean{

    /**
     * No default value; result reads as null until assigned.
     */
    @c_2("ResultData")
    public UserDeleteReadRecordResult result;
}

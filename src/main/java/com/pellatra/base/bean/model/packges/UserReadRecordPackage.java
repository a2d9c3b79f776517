package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.UserReadRecordResult;

/**
 * 说明： 包
 */
public class UserReadRecordPackage extends BasePackageBean {

    /**
     * Public field; result starts as null before it is assigned.
     */
    @c_2("ResultData")
    public UserReadRecordResult result;
}

/*
 * Gson reads the "ResultData" object into result, a UserReadRecordResult, in this BasePackageBean
 * subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.UserReadRecordResult;

/**
 * 说明： 包
 */
public class UserReadRecordPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public UserReadRecordResult result;
}

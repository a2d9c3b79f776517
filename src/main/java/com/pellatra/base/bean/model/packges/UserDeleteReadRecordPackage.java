/*
 * The JSON object under "ResultData" becomes result, a UserDeleteReadRecordResult, in this
 * BasePackageBean subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.UserDeleteReadRecordResult;

/**
 * 说明： 包
 */
public class UserDeleteReadRecordPackage extends BasePackageBean{

    @SerializedName("ResultData")
    public UserDeleteReadRecordResult result;
}

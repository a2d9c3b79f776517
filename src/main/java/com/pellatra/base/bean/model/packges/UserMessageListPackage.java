/*
 * The "ResultData" object of the response is read into result, a UserMessageListResult; the class
 * extends BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserMessageListResult;

/**
 * 说明： 包
 */
public class UserMessageListPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public UserMessageListResult result;
}

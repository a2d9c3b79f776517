/*
 * Gson reads the "ResultData" object into result, a UserInfoModifyResult, on top of
 * BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserInfoModifyResult;

/**
 * 说明： 包
 */
public class UserInfoModifyPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public UserInfoModifyResult result;
}

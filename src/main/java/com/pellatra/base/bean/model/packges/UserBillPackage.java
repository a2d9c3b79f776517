/*
 * Gson parses the JSON object under "ResultData" into result, a UserBillResult; the class extends
 * BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserBillResult;

/**
 * 说明： 包
 */
public class UserBillPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public UserBillResult result;
}

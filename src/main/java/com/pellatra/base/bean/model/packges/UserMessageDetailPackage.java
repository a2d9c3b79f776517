/*
 * Gson parses the JSON object under "ResultData" into result, a UserMessageDetailResult, on a
 * BasePackageBean subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.UserMessageDetailResult;

/**
 * 说明： 包
 */
public class UserMessageDetailPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public UserMessageDetailResult result;
}

/*
 * Gson fills result, a BaseBlockListResult, from the JSON object under the key "ResultData"; the
 * class extends BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseBlockListResult;

/**
 * 说明： 包
 */
public class BaseBlockListPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseBlockListResult result;
}

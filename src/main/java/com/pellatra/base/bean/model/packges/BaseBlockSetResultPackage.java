/*
 * Gson parses the object under the JSON key "ResultData" into result, a BaseBlockSetResult; the
 * class extends BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseBlockSetResult;

/**
 * 说明： 包
 */
public class BaseBlockSetResultPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseBlockSetResult result;
}

/*
 * Gson reads the JSON object under "ResultData" into result, a BaseCuidResult, on a
 * BasePackageBean subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseCuidResult;

/**
 * 说明： 包
 */
public class BaseCuidPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseCuidResult result;
}

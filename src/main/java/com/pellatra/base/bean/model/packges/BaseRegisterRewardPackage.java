/*
 * The "ResultData" object of the response is parsed into result as a BaseRegisterRewardResult; the
 * class extends BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseRegisterRewardResult;

/**
 * 说明： 包
 */
public class BaseRegisterRewardPackage  extends BasePackageBean{

    @SerializedName("ResultData")
    public BaseRegisterRewardResult result;
}

/*
 * Gson reads the "ResultData" object into result, a BaseRewardListResult, in this BasePackageBean
 * subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.reward.BaseRewardListResult;

/**
 * 说明： 包
 */
public class BaseRewardListPackage extends BasePackageBean {


    @SerializedName("ResultData")
    public BaseRewardListResult result;
}

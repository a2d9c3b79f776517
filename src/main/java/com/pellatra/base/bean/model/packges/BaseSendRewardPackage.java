/*
 * The JSON object under "ResultData" becomes result, a BaseSendRewardResult; the class extends
 * BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.reward.BaseSendRewardResult;

/**
 * 说明： 包
 */
public class BaseSendRewardPackage extends BasePackageBean {


    @SerializedName("ResultData")
    public BaseSendRewardResult result;
}

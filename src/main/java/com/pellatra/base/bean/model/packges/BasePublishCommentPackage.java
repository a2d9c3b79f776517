/*
 * Gson parses the JSON object under "ResultData" into result, a BasePublishCommentResult, on top
 * of BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.comment.BasePublishCommentResult;

/**
 * 说明： 包
 */
public class BasePublishCommentPackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BasePublishCommentResult result;
}

/*
 * The JSON object under "ResultData" is read into result as a BaseCommentDetailResult; the class
 * extends BasePackageBean.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.comment.BaseCommentDetailResult;

/**
 * 说明： 包
 */
public class BookCommentDetailPackage extends BasePackageBean {


    @SerializedName("ResultData")
    public BaseCommentDetailResult result;
}

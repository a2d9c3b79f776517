/*
 * Gson reads the "ResultData" object into result, a BookInfoRecommendResult, in this
 * BasePackageBean subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookInfoRecommendResult;

/**
 * 说明： 包
 */
public class BookInfoRecommendPackage extends BasePackageBean {


    @SerializedName("ResultData")
    public BookInfoRecommendResult result;
}

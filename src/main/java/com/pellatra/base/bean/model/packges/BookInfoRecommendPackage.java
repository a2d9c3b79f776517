package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookInfoRecommendResult;

/**
 * 说明： 包
 */
public class BookInfoRecommendPackage extends BasePackageBean {


    @c_2("ResultData")
    public BookInfoRecommendResult result;
}

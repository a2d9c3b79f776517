package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.comment.BaseCommentDetailResult;

/**
 * 说明： 包
 */
public class BookCommentDetailPackage extends BasePackageBean {


    /**
     * Public field; null until assigned, so check before reading its contents.
     */
    @c_2("ResultData")
    public BaseCommentDetailResult result;
}

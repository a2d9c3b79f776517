package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.comment.CommentLikeResult;

/**
 * 说明： 包
 */
public class CommentLikePackage extends BasePackageBean {


    /**
     * Public field with no initializer; result is null until assigned.
     */
    @c_2("ResultData")
    public CommentLikeResult result;
}

package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.comment.BasePublishCommentResult;

/**
 * 说明： 包
 */
public class BasePublishCommentPackage extends BasePackageBean {

    /**
     * Public field without a default; callers must handle null result.
     */
    @c_2("ResultData")
    public BasePublishCommentResult result;
}

/*
 * Wraps a BaseCommentListResult read from the "ResultData" key, but its parent is BaseCommentBean
 * rather than BasePackageBean like its neighbours.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.model.comment.BaseCommentBean;
import com.pellatra.base.bean.model.comment.BaseCommentListResult;

public class BaseCommentListPackage extends BaseCommentBean {


    /**
     * Private, so callers go through getResult and setResult; it stays null when the response has
     * no "ResultData" key.
     */
    @SerializedName("ResultData")
    private BaseCommentListResult result;

    public BaseCommentListResult getResult() {
        return result;
    }

    public void setResult(BaseCommentListResult result) {
        this.result = result;
    }
}

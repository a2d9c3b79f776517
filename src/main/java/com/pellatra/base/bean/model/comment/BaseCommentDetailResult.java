/*
 * Adds a comment-detail payload to BaseDataResult: the comment itself, its book info, a count and
 * a reply list.
 */
package com.pellatra.base.bean.model.comment;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.model.book.BookBean;
import com.pellatra.base.bean.model.packges.BaseDataResult;
import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

import java.util.List;

public class BaseCommentDetailResult extends BaseDataResult {
    public BaseCommentBean comment;
    // 书的相关信息
    public BookBean workinfo;
    /**
     * Read through NumIntTypeAdapter; if the key is absent, it keeps 0.
     */
    @JsonAdapter(NumIntTypeAdapter.class)
    public int count;
    public List<BaseCommentBean> reply;
}

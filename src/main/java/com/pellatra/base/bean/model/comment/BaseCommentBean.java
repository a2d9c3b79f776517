package com.pellatra.base.bean.model.comment;

/**
 * One comment of a book, as the comment packages carry it.
 */
public class BaseCommentBean {
}

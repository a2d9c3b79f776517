/*
 * Holds the read statistics on the book detail page: pv, uv and the award, collect, fans and share
 * totals, each an int parsed from its same-named key through NumIntTypeAdapter.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * 书籍详情 - 阅读数
 */
public class BookInfoStatBean {
    @JsonAdapter(NumIntTypeAdapter.class)
    public int pv;
    @JsonAdapter(NumIntTypeAdapter.class)
    public int uv;
    @JsonAdapter(NumIntTypeAdapter.class)
    public int award_total;
    @JsonAdapter(NumIntTypeAdapter.class)
    public int collect_total;
    @JsonAdapter(NumIntTypeAdapter.class)
    public int fans_total;
    @JsonAdapter(NumIntTypeAdapter.class)
    public int share_total;
}

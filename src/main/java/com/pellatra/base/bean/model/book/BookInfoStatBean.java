package com.pellatra.base.bean.model.book;

import c.b.d.z.b_2;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * 书籍详情 - 阅读数
 */
public class BookInfoStatBean {
    /**
     * Every counter here is an int read through NumIntTypeAdapter, so each stays within int range.
     */
    @b_2(NumIntTypeAdapter.class)
    public int pv;
    @b_2(NumIntTypeAdapter.class)
    public int uv;
    @b_2(NumIntTypeAdapter.class)
    public int award_total;
    @b_2(NumIntTypeAdapter.class)
    public int collect_total;
    @b_2(NumIntTypeAdapter.class)
    public int fans_total;
    @b_2(NumIntTypeAdapter.class)
    public int share_total;
}

package com.pellatra.base.bean.model.buy;

import c.b.d.z.b_2;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;
import com.pellatra.base.bean.typeadapter.NumDoubleTypeAdapter;

/**
 * is_discount and discount go through the named adapters; isclick has no adapter annotation.
 */
public class MoreBuyBean {
    public int count;
    public int origin;
    public int sum;
    public String discount_title;
    @b_2(BoolTypeAdapter.class)
    public boolean is_discount;
    @b_2(NumDoubleTypeAdapter.class)
    public double discount;
    public boolean isclick;
}

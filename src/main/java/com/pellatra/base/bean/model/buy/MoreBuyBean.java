/*
 * Gson model for one multi-buy option. Fields keep their JSON key names, and the two discount
 * fields are read through custom type adapters.
 */
package com.pellatra.base.bean.model.buy;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;
import com.pellatra.base.bean.typeadapter.NumDoubleTypeAdapter;

public class MoreBuyBean {
    public int count;
    public int origin;
    public int sum;
    public String discount_title;
    @JsonAdapter(BoolTypeAdapter.class)
    public boolean is_discount;
    @JsonAdapter(NumDoubleTypeAdapter.class)
    public double discount;
    public boolean isclick;
}

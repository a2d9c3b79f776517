/*
 * Gson-mapped per-book auto-pay settings: discount ranges kept as raw strings, a special id and
 * time, a free flag and an on/off status, with two fields parsed through custom adapters.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;
import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

public class BookAutoPayConfigBean {
    public String wid;
    public String month_discount;//"month_discount": "10-20",
    public String batch_discount;//"batch_discount": "10-20",
    public String order_discount;//"order_discount": "10-20",
    public String special_id;
    @JsonAdapter(NumIntTypeAdapter.class)
    public int special_time;
    @JsonAdapter(BoolTypeAdapter.class)
    public boolean is_free;//免费接口是不是免费
    public String status;//0=未开启，1=已开启
}

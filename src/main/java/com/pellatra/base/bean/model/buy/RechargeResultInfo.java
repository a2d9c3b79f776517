/*
 * Gson model for a recharge result: VAT text fields, a VAT flag read through BoolTypeAdapter, and
 * a list of order entries.
 */
package com.pellatra.base.bean.model.buy;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;

import java.util.List;

public class RechargeResultInfo {

    public String vat_intro;
    public String vat_price_intro;
    @JsonAdapter(BoolTypeAdapter.class)
    public Boolean is_vat;
    public List<RechargeOrderDataBean> order_data;

}

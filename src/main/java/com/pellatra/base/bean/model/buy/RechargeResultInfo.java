package com.pellatra.base.bean.model.buy;

import c.b.d.z.b_2;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;

import java.util.List;

public class RechargeResultInfo {

    public String vat_intro;
    public String vat_price_intro;
    /**
     * is_vat is boxed and can be null; check before unboxing.
     */
    @b_2(BoolTypeAdapter.class)
    public Boolean is_vat;
    public List<RechargeOrderDataBean> order_data;

}

package com.pellatra.base.bean.model.book;

import c.b.d.z.b_2;

import com.pellatra.base.bean.model.packges.BaseDataResult;
import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * 单个购买 vip参数
 */
public class BookBuySingleResult extends BaseDataResult {

    /** 单个 购买后账户余额 */
    @b_2(NumIntTypeAdapter.class)
    public int account;

    /**
     * Parsed with the same NumIntTypeAdapter as the balance field above.
     */
    @b_2(NumIntTypeAdapter.class)
    public int account_type;
}

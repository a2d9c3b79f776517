/*
 * Holds the result of a single purchase, extending BaseDataResult with the balance left after
 * buying and account_type, both read through NumIntTypeAdapter.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.model.packges.BaseDataResult;
import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * 单个购买 vip参数
 */
public class BookBuySingleResult extends BaseDataResult {

    /** 单个 购买后账户余额 */
    @JsonAdapter(NumIntTypeAdapter.class)
    public int account;

    @JsonAdapter(NumIntTypeAdapter.class)
    public int account_type;
}

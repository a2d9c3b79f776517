package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.model.packges.BaseDataResult;
import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

import java.util.List;

/**
 * 批量购买 vip参数
 */
public class BookBuyMultiResult extends BaseDataResult {

    /** 批量 购买成功的章节 */
    public List<String> lists;

    /** 购买后 余额 */
    @JsonAdapter(NumIntTypeAdapter.class)
    public int account;
}

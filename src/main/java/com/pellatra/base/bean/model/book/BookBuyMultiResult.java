package com.pellatra.base.bean.model.book;

import c.b.d.z.b_2;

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
    @b_2(NumIntTypeAdapter.class)
    public int account;
}

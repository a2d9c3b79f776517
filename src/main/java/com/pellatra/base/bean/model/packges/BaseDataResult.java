package com.pellatra.base.bean.model.packges;

import c.b.d.z.b_2;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * <p>描述：请求数据包的根数据对象</p>
 */
public class BaseDataResult {
    /**
     * Primitive int, so status reads 0 when never assigned; msg stays null.
     */
    @b_2(NumIntTypeAdapter.class)
    public int status;
    public String msg;
}

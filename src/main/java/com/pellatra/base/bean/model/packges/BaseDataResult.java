/*
 * Holds a response's int status and text msg; Gson converts status through NumIntTypeAdapter
 * instead of its default int handling.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * <p>描述：请求数据包的根数据对象</p>
 */
public class BaseDataResult {
    @JsonAdapter(NumIntTypeAdapter.class)
    public int status;
    public String msg;
}

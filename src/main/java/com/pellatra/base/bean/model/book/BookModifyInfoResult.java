package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

/**
 * 编辑书籍 vip 参数
 */
public class BookModifyInfoResult {

    /** 服务端 接收到修改数据后，所标记的 时间戳 updateTime */
    public int update_time;

    /** 服务端 接收到修改数据后的，统计本地那些信息再次被修改的 数量*/
    public int counts;

    /**
     * Only status uses NumIntTypeAdapter; update_time and counts are plain int fields.
     */
    @JsonAdapter(NumIntTypeAdapter.class)
    public int status;

    public String msg;
    public String wid;
}

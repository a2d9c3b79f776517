/*
 * Gson-mapped result of claiming an auto-pay task: task id, a claimed flag read through a custom
 * adapter, the bound auto-pay config and coupon id.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.model.packges.BaseDataResult;
import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;

public class BookAutoPayTaskResult extends BaseDataResult {
    public String task_id;//任务id
    @JsonAdapter(BoolTypeAdapter.class)
    public boolean isReceive;//是否领取成功
    public BookAutoPayConfigBean config; //任务绑定配置信息
    public String coupon;//领取的优惠券id
}

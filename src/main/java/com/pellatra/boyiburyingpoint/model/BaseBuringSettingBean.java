/*
 * Gson model of one event setting, whose status is read through BoolTypeAdapter instead of Gson's
 * default Boolean handling.
 */
package com.pellatra.boyiburyingpoint.model;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;

public class BaseBuringSettingBean {

    public String event_name;
    public String package_name;

    public String platform;
    @JsonAdapter(BoolTypeAdapter.class)
    public Boolean status;

}

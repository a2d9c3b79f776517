package com.pellatra.boyiburyingpoint.model;

import c.b.d.z.b_2;

import com.pellatra.base.bean.typeadapter.BoolTypeAdapter;

/**
 * status is a Boolean with no default, so it stays null until set.
 */
public class BaseBuringSettingBean {

    public String event_name;
    public String package_name;

    public String platform;
    @b_2(BoolTypeAdapter.class)
    public Boolean status;

}

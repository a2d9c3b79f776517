/*
 * Gson model for a recharge option that implements Serializable, so an instance can be written
 * whole through Java serialization. Flags and times arrive as strings, while VAT and price values
 * are boxed numbers.
 */
package com.pellatra.base.bean.model.buy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeInfoGoods implements Serializable {

    @SerializedName("coin")
    public String coin;
    @SerializedName("money")
    public String money;
    /**
     * Boxed types stay null when the key is absent, unlike primitives, so check them before
     * unboxing.
     */
    @SerializedName("vat")
    public Double vat;
    @SerializedName("price_vat")
    public Integer priceVat;
    @SerializedName("price_total")
    public Integer priceTotal;


    /**
     * Flags like this are strings, so any test compares text, not a boolean.
     */
    @SerializedName("is_default_selected")
    public String isDefaultSelected;
    @SerializedName("option_id")
    public String optionId;
    @SerializedName("give_day")
    public String giveDay;
    @SerializedName("give_type")
    public String giveType;
    @SerializedName("rule_id")
    public String ruleId;
    @SerializedName("coin_show")
    public String coinShow;
    @SerializedName("remark")
    public String remark;
    @SerializedName("remark_img")
    public String remarkImg;
    @SerializedName("enabled_tip")
    public String enabledTip;
    @SerializedName("give_coin")
    public String giveCoin;
    @SerializedName("identify")
    public String identify;
    @SerializedName("is_countdown")
    public String isCountdown;
    @SerializedName("is_first_recharge")
    public String isFirstRecharge;
    @SerializedName("countdown_end_time")
    public String countdownEndTime;
    @SerializedName("countdown_begin_time")
    public String countdownBeginTime;
    @SerializedName("is_enabled")
    public String isEnabled;
    /**
     * The field name differs from its JSON key, money_show.
     */
    @SerializedName("money_show")
    public String moneyContent;
    @SerializedName("give_coin_rate")
    public String giveCoinRate;

    public int recharge_gear;
}

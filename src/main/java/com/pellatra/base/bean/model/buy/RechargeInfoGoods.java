package com.pellatra.base.bean.model.buy;

import c.b.d.z.c_2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or renaming fields changes the default and
 * breaks reading older serialized instances.
 */
public class RechargeInfoGoods implements Serializable {

    @c_2("coin")
    public String coin;
    @c_2("money")
    public String money;
    /**
     * vat, priceVat and priceTotal are boxed, so they can be null; check before unboxing.
     */
    @c_2("vat")
    public Double vat;
    @c_2("price_vat")
    public Integer priceVat;
    @c_2("price_total")
    public Integer priceTotal;


    @c_2("is_default_selected")
    public String isDefaultSelected;
    @c_2("option_id")
    public String optionId;
    @c_2("give_day")
    public String giveDay;
    @c_2("give_type")
    public String giveType;
    @c_2("rule_id")
    public String ruleId;
    @c_2("coin_show")
    public String coinShow;
    @c_2("remark")
    public String remark;
    @c_2("remark_img")
    public String remarkImg;
    @c_2("enabled_tip")
    public String enabledTip;
    @c_2("give_coin")
    public String giveCoin;
    @c_2("identify")
    public String identify;
    @c_2("is_countdown")
    public String isCountdown;
    @c_2("is_first_recharge")
    public String isFirstRecharge;
    @c_2("countdown_end_time")
    public String countdownEndTime;
    @c_2("countdown_begin_time")
    public String countdownBeginTime;
    @c_2("is_enabled")
    public String isEnabled;
    /**
     * The Java name differs from its key "money_show", so renaming the field keeps the key.
     */
    @c_2("money_show")
    public String moneyContent;
    @c_2("give_coin_rate")
    public String giveCoinRate;

    /**
     * recharge_gear is the only field without a key annotation.
     */
    public int recharge_gear;
}

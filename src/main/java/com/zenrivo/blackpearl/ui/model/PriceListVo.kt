/*
 * Holds one purchasable price option as a serializable value: an enabled flag, coin and bonus
 * amounts, price, tax and total, first-purchase and countdown flags with their time bounds, and
 * remark text and image. Every property except recharge_gear has a private setter, and nothing in
 * the class assigns them, so other code can only read them.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class PriceListVo : Serializable {
    var enabled: Int = 0
        private set
    var coin: Long = 0
        private set
    var id: Long = 0
        private set
    /** 该字段用作标示 */
    var identify: String? = null
        private set
    /**
     * 是否是第一次用户才可以购买
     * 1：新用户
     * 其它是老用户
     */
    var is_first_pay: Int = 0
        private set
    var type: Long = 0
        private set

    /** 倍率 */
    var vat: Double = 0.toDouble()
        private set

    /** 赠送 */
    var give_coin: Long = 0
        private set

    /** 原价 */
    var price: Long = 0
        private set

    /** 税费 */
    var price_vat: Long = 0
        private set

    /** 总额 */
    var price_total: Long = 0
        private set

    var unusable_text: String? = null
        private set

    /** 赠送表 */
    var price_give_id: Long = 0
        private set

    /** 赠送天数 */
    var give_day: Long = 0
        private set

    /**
     * now_time, start_time and end_time are plain Long values, and the class does no comparison or
     * countdown with them.
     */
    var now_time: Long = 0
        private set

    /** 是否倒计时 */
    var is_countdown: Int = 0
        private set

    /** 截止时间 */
    var end_time: Long = 0
        private set

    var start_time: Long = 0
        private set

    var remark: String? = null
        private set

    var remark_img: String? = null
        private set

    /** 是否默认选择 */
    var defaultSelected: Boolean = false
        private set

    /**
     * 充值档位
     */
    var recharge_gear: Int = 0
}

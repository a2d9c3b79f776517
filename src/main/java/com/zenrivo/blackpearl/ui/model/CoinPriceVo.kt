/*
 * Serializable price entry where every numeric field starts at zero except coin and type, which
 * start null; toString covers only id, coin, identify, price and vipDays.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class CoinPriceVo : Serializable {
    var id = 0L
    var coin: Int? = null
    var identify: String? = null
    var price = 0
    var vipDays = 0
    var type: Int? = null
    var giftCoin: Int = 0
    var recharge_gear = 0
    var price_total = 0
    var price_vat = 0
    var vat = 0.0
    var defaultSelected: Boolean = false
    override fun toString(): String {
        return "CoinPriceVo(id=$id, coin=$coin, identify=$identify, price=$price, vipDays=$vipDays)"
    }
}

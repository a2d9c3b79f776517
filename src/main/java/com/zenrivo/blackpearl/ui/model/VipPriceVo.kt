/*
 * Describes a VIP price option. The price fields start at 0, vat starts at 0.0, default starts
 * false and days starts null. toString shows only id.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class VipPriceVo : Serializable {
    var id: Long = 0
    var name: String? = null
    var identify:String? = null
    var originalPrice:Int=0
    var discountPrice:Int=0
    var discountPriceVat:Int=0
    var discountPriceTotal:Int=0
    var firstChargePrice:Int=0
    var vat:Double = 0.0
    var type:Int = 0
    var default=false
    var recharge_gear:Int=0
    var days:Int?=null

    override fun toString(): String {
        return "VipPriceVo(id=$id)"
    }

}

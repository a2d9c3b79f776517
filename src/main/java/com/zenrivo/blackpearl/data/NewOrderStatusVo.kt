/*
 * Serializable record of one order's fields, all nullable and freely mutable; novelId and
 * chapterId start as the string "0" rather than null.
 */
package com.zenrivo.blackpearl.data

import java.io.Serializable

class NewOrderStatusVo : Serializable {
    /**
     * 主键id
     */
    var id: Long? = null

    /**
     * 订单类型
     */
    var type: Int? = null
    var moneyType: String? = null

    /**
     * 订单状态
     */
    var status: Int? = null

    /**
     * 订单编号
     */
    var orderSn: String? = null

    /**
     * 价格
     */
    var price: Long? = null

    /**
     * 支付方式
     */
    var paymentMethod: String? = null

    /**
     * 小说id.
     */
    var novelId: String? = "0"

    /**
     * 章节id.
     */
    var chapterId: String? = "0"
    override fun toString(): String {
        // Only id, type, orderSn and status are printed; moneyType, price, paymentMethod, novelId
        // and chapterId are left out.
        return "NewOrderStatusVo(id = $id, type = $type, orderSn = $orderSn, status = $status)"
    }

}

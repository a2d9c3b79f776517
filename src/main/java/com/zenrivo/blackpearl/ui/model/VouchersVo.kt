/*
 * Serializable record of one voucher entry with coin and kupon amounts, remaining kupon, three
 * time fields, unit, description and user id, all nullable.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class VouchersVo : Serializable {

    var coin: Int? = null
    var description: String? = null
    var end_time: Long? = null
    var kupon: Int? = null
    var left_kupon: Int? = null
    var start_time: Long? = null
    var time: Long? = null
    var unit: String? = null
    var user_id: String? = null

}

/*
 * Serializable app configuration; fields never assigned keep their literal defaults, such as
 * readChapterPopLogin 5, launchPage 1 and is_auditing 1, while both intro texts stay null.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ConfigVo : Serializable {
    var readChapterPopLogin: Int? = 5
    var launchPage: Int? = 1
    var is_vat:Int? = 0
    var send_diamond:Int? = 0
    var send_voucher:Int? = 0
    var is_auditing : Int = 1
    var vat_intro: String? = null
    var vat_price_intro : String? = null
    var is_register_gift : Int = 0
    var user_center_grade_id : Int = 0
}

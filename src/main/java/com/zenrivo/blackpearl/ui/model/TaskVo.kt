/*
 * Describes a task with its status and its kupon, coin and star amounts. extra, show_num and
 * extra_count start at 0 rather than null. toString shows only id, name, kupon, kupon_expired,
 * stars and status.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class TaskVo : Serializable {
    var id: Long? = null
    var name: String? = null
    var status: Int? = null
    var kupon: Int? = null
    var kupon_expired: Int? = null
    var coin: Int? = null
    var stars: Int? = null
    var code: String? = null
    var url: String? = null
    var remark: String? = null
    var extra: Int? = 0
    var show_num: Int? = 0
    var extra_count: Int? = 0

    override fun toString(): String {
        return "TaskVo(id=$id, name=$name, kupon = $kupon, kupon_expired = $kupon_expired, stars=$stars, status=$status)"
    }

}

/*
 * Holds a user's profile and account values. id starts at 0 and vip at 0, while the other fields
 * start null. toString exposes only id and name.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class UserInfoVo : Serializable {
    var id: Long = 0
    var name: String? = null
    var phone: String? = null
    var gender: String? = null
    var portrait: String? = null
    var authorName: String? = null
    var registerDate: String? = null
    var coin: Int? = null
    var recharge_times: String? = null
    var stars: Int? = null
    var kupon: Int? = null
    var vip: Int? = 0
    var expireAt:Long?=null
    var payText:String?=null

    var authorStatus: Boolean? = null

    override fun toString(): String {
        return "UserInfoVo(id=$id, name=$name)"
    }

}

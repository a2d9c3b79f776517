/*
 * Serializable Facebook login request with an access token, a user id and an SDLoginVo; toString
 * leaves the SDLoginVo out.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class FacebookLoginQuery : Serializable{
    var accessToken: String? = null
    var userId:String? = null
    var sensorsData:SDLoginVo? = null

    override fun toString(): String {
        return "FacebookLoginQuery(accessToken=$accessToken, userId=$userId)"
    }
}

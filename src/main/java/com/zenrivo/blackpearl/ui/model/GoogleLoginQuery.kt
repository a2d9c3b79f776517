/*
 * Serializable Google login request holding a token and an SDLoginVo; toString shows only the
 * token.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class GoogleLoginQuery : Serializable{
    var token: String? = null
    var sensorsData:SDLoginVo? = null

    override fun toString(): String {
        return "GoogleLoginQuery(token=$token)"
    }
}

/*
 * Serializable holder pairing a nullable author URL with a nullable message total.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class AuthorModel : Serializable {
    var authorUrl: String? = null
    var msgTotal: Int? = null
}

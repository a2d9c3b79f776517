/*
 * Serializable holder for a coin amount and a status code, both nullable and starting null.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class CoinAddModel : Serializable {
    var coin:Int? = null
    var status:Int? = null
}

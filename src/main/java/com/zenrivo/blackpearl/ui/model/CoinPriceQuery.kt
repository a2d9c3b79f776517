/*
 * Serializable price lookup request keyed by a type string and a novel id, both nullable.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class CoinPriceQuery : Serializable {
    var type: String? = null
    var novelId: Long? = null
    override fun toString(): String {
        return "CoinPriceQuery(type=$type, novelId=$novelId)"
    }

}

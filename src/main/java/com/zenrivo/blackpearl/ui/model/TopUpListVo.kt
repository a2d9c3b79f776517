/*
 * Describes a top-up option and its price list. Every field except list has a private setter, so
 * other code can read those fields but not assign them.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class TopUpListVo : Serializable {
    var id: Int = 0
        private set
    var identify: String? = null
        private set
    var name: String? = null
        private set
    var markType: Long = 0
        private set
    var minPrice: Long = 0
        private set
    var paymentLink: String? = null
        private set
    var list: List<PriceListVo>? = null
}

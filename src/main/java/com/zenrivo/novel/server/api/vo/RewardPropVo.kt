/*
 * Serializable, with six nullable fields; id is a Long, while stars and price are Ints.
 */
package com.zenrivo.novel.server.api.vo

import java.io.Serializable

class RewardPropVo : Serializable {
    var id: Long? = null
    var identify: String? = null
    var name: String? = null
    var icon: String? = null
    var stars: Int? = null
    var price: Int? = null
}

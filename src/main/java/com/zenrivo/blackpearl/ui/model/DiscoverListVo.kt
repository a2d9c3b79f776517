/*
 * Serializable titled section of RecListVo items; list starts null and hasShow starts false.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class DiscoverListVo : Serializable {
    var title: String? = null
    var type: Long = 0
    var ishot: Long = 0
    var rec_id: String? = null
    var list: List<RecListVo>? = null
    var hasShow: Boolean = false
}

/*
 * Serializable consumption record of time, description, coin amount and unit, all nullable.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ConsumeRecordVo : Serializable {
    var time: Long? = null
    var description: String? = null
    var coin: Int? = null
    var unit: String? = null
}

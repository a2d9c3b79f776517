/*
 * Serializable check-in state with nullable counters and checkinSeven defaulting to false;
 * toString labels status as "state" and omits checkinSeven and starList.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class CheckinVo : Serializable {



    var days: Int? = null

    var status: Int? = null

    var signDays: Int? = null

    var checkinSeven: Boolean = false

    var starList: List<Int>? = null

    override fun toString(): String {
        return "CheckinVo(days=$days, state=$status, signDays=$signDays)"
    }
}

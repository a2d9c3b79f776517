/*
 * Holds nullable userId and grade_id values, and toString lists grade_id first and prints unset
 * values as null.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class RateNumberQuery : Serializable {


    var userId: Long? = null
    var grade_id: Int? = null

    override fun toString(): String {
        return "RateNumberQuery(grade_id=$grade_id, userId=$userId)"
    }


}

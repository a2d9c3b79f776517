/*
 * Carries the id, numeric status and message of a charge application for serialized transfer.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class ApplyChargeStatusVo : Serializable {
    var id: Long? = null
    var status: Int? = null
    var message: String? = null

    override fun toString(): String =
        "ApplyChargeStatusVo(id= $id, status= $status, message= $message)"
}

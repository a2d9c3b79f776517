/*
 * Serializable query holding nullable user, type and block ids; toString prints all three fields.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class BlockQuery : Serializable {
    var user_id: Long? = null
    var type: Long? = null
    var block_id: Long? = null
    override fun toString(): String {
        return "BlockQuery(user_id=$user_id, type=$type, block_id=$block_id)"
    }


}

/*
 * Serializable block-list entry with nullable ids, a name and a portrait, all null until set; it
 * has no behavior of its own.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class BlockListVo : Serializable{
    var user_id: Long? = null
    var block_user_name: String? = null
    var block_user_portrait: String? = null
    var block_user_id: Long? = null
    var block_author_id: Long? = null
    var block_id: Long? = null

}

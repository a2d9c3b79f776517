/*
 * Open, serializable pair of nullable novel and user ids; its toString output begins with
 * NovelVoteQuery, not CoinAdd.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class CoinAdd : Serializable {



    var novelId: Long? = null

    var userId: Long? = null

    override fun toString(): String {
        return "NovelVoteQuery(novelId=$novelId, userId=$userId)"
    }

}

/*
 * Holds three nullable query values, and toString prints each one, showing null for any that is
 * unset.
 */
package com.zenrivo.blackpearl.ui.model

class RankNewQuery {

    var id: Long? = null

    /**
     * 排行榜的标示
     */
    var param: Long? = null

    /**
     * 性别
     */
    var gender: String? = null

    override fun toString(): String {
        return "RankNewQuery(id=$id, param=$param, gender=$gender)"
    }
}

/*
 * Open serializable menu item with an id and a title; toString prints only the id.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class DiscoverMenuVo : Serializable {
    var id: String? = null
    var title: String? = null

    override fun toString(): String {
        return "DiscoverMenuVo(id=$id)"
    }
}

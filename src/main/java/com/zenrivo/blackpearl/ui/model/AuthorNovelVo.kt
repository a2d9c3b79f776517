/*
 * Serializable author record with id, portrait and name, plus a nullable list of NovelVo entries;
 * toString includes every field and uses the list's own string form.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class AuthorNovelVo : Serializable {
    var id: Long? = null
    var portrait: String? = null
    var authorName: String? = null
    var novels:List<NovelVo>? = null

    override fun toString(): String {
        return "AuthorNovelVo(id=$id, portrait=$portrait, authorName=$authorName, novels=$novels)"
    }
}

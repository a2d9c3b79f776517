/*
 * Pairs an article type id with its display name.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class ArticleTypeVo : Serializable {
    var id: Long? = null
    var name: String? = null

    override fun toString(): String =
        "NovelTypeBO(id=$id, name=$name)"
}

/*
 * A nullable Long id and String name, both null until set.
 */
package com.zenrivo.novel.server.api.vo

class NovelTypeVo {
    var id: Long? = null
    var name: String? = null
}

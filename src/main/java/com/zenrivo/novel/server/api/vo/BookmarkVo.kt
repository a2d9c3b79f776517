/*
 * Seven nullable fields, all null until set; id is a String while chapterId, sort and readCount
 * are Long.
 */
package com.zenrivo.novel.server.api.vo

class BookmarkVo {
    var id: String? = null
    var chapterId: Long? = null
    var chapterName: String? = null
    var sort: Long? = null
    var locked: Boolean? = null
    var readCount: Long? = null
    var content: String? = null
}

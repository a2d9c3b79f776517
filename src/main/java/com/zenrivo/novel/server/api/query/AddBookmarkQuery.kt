/*
 * Holds a new bookmark's chapter id, count and text, all nullable.
 */
package com.zenrivo.novel.server.api.query

class AddBookmarkQuery {
    var chapterId: Long? = null
    var readCount: Long? = null
    var content: String? = null
}

/*
 * Holds a nullable chapter id and novel id, both null until a caller sets them.
 */
package com.zenrivo.novel.server.api.query

class BookmarkQuery {
    var chapterId: Long? = null
    var novelId: Long? = null
}

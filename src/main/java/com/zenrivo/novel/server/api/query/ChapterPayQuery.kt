/*
 * Same shape as BookmarkQuery: a nullable chapter id and novel id, unset by default.
 */
package com.zenrivo.novel.server.api.query

class ChapterPayQuery {
    var chapterId: Long? = null
    var novelId: Long? = null
}

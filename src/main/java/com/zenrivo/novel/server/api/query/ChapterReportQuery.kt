/*
 * Holds a chapter id, a free-text remark and an Int type, all nullable and null at start.
 */
package com.zenrivo.novel.server.api.query

class ChapterReportQuery {
    var chapterId: Long? = null
    var remark: String? = null
    var type: Int? = null
}

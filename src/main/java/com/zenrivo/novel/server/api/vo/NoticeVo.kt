/*
 * Ten nullable fields, all null until set; type and operation are Longs, and createAt is a Long as
 * well.
 */
package com.zenrivo.novel.server.api.vo

class NoticeVo {
    var type: Long? = null
    var operation: Long? = null
    var portrait: String? = null
    var userName: String? = null
    var replay: String? = null
    var comment: String? = null
    var content: String? = null
    var commentId: Long? = null
    var novelId: Long? = null
    var createAt: Long? = null
}

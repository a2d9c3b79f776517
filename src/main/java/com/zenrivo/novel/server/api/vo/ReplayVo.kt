/*
 * Seven nullable fields, each null until set, with replyId, userId, identify and createAt as
 * Longs.
 */
package com.zenrivo.novel.server.api.vo

class ReplayVo {
    var replyId: Long? = null
    var userId: Long? = null
    var userName: String? = null
    var portrait: String? = null
    var identify: Long? = null
    var content: String? = null
    var createAt: Long? = null
}

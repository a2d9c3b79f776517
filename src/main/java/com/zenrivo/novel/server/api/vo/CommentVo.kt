package com.zenrivo.novel.server.api.vo

/**
 * An open class, so other classes may extend it; it holds eleven nullable fields, each null until
 * set, with id, userId and createAt as Long and score as Int.
 */
open class CommentVo {
    var id: Long? = null
    var userId: Long? = null
    var userName: String? = null
    var portrait: String? = null
    var identify: Long? = null
    var content: String? = null
    var score: Int? = null
    var createAt: Long? = null
    var replayCount: Long? = null
    var starCount: Long? = null
    var star: Boolean? = null
}

/*
 * Holds a novel id, text content and a Long score, each starting as null.
 */
package com.zenrivo.novel.server.api.query

class CommentParam {
    var novelId: Long? = null
    var content: String? = null
    var score: Long? = null
}

/*
 * A nullable commentId and content, both null until the caller sets them.
 */
package com.zenrivo.novel.server.api.query

class ReplayParam {
    var commentId: Long? = null
    var content: String? = null
}

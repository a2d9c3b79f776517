/*
 * A nullable novel id and an Int star count, both null until assigned.
 */
package com.zenrivo.novel.server.api.query

class NovelVoteQuery {
    var novelId: Long? = null
    var stars: Int? = null
}

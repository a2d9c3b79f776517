/*
 * A nullable novel id and chapter id, both null until set.
 */
package com.zenrivo.novel.server.api.query

class RewardUserQuery {
    var novelId: Long? = null
    var chapterId: Long? = null
}

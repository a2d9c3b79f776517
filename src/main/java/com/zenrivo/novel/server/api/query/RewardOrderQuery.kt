/*
 * Three nullable Long ids, for the novel, the prop and the chapter, unset at start.
 */
package com.zenrivo.novel.server.api.query

class RewardOrderQuery {
    var novelId: Long? = null
    var propId: Long? = null
    var chapterId: Long? = null
}

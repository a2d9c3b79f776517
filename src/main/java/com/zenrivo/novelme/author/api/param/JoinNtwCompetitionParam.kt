/*
 * Serializable holder of a novel id and an Int type, both null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class JoinNtwCompetitionParam : Serializable {
    /**
     * 小说id
     */
    var novelId: Long? = null

    /**
     * 参赛类型
     */
    var type: Int? = null
}

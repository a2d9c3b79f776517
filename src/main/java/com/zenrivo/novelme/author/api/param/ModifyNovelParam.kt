/*
 * Serializable holder of a novel id with a brief, cover URL and completed status, each nullable
 * and null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class ModifyNovelParam : Serializable {
    /**
     * 小说id
     */
    var id: Long? = null

    /**
     * 小说简介
     */
    var brief: String? = null

    /**
     * 封面
     */
    var coverUrl: String? = null

    /**
     * 连载状态
     */
    var completedStatus: Int? = null

    /**
     * Prints all four fields.
     */
    override fun toString(): String {
        return "ModifyNovelParam(id=$id, brief=$brief, coverUrl=$coverUrl, completedStatus=$completedStatus)"
    }
}

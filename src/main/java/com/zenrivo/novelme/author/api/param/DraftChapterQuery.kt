/*
 * Serializable query holding a novel id and an Int status, both null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class DraftChapterQuery : Serializable {
    /**
     * 小说id
     */
    var novelId: Long? = null

    /**
     * 章节状态
     */
    var status: Int? = null

    override fun toString(): String {
        return "ChapterListQuery(novelId=$novelId, status=$status)"
    }
}

/*
 * Serializable holder of a novel id, an Int type and a list of chapter ids in their current order.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class ModifyChapterSortParam : Serializable {
    /**
     * 小说id
     */
    var novelId: Long? = null

    /**
     * 类型
     */
    var type: Int? = null

    /**
     * 当前排序，章节id的集合
     */
    var chapterIdList: List<Long>? = null

    /**
     * Prints the whole id list along with novelId and type.
     */
    override fun toString(): String {
        return "ModifyChapterSortParam(novelId=$novelId, chapterIdList=$chapterIdList,type=$type)"
    }
}

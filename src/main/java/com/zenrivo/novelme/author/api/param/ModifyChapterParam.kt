/*
 * Serializable holder of a chapter id with a name and content, each null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class ModifyChapterParam : Serializable {
    /**
     * 章节id
     */
    var chapterId: Long? = null

    /**
     * 名称
     */
    var name: String? = null

    /**
     * 内容
     */
    var content: String? = null

    /**
     * Prints all three fields, including the whole content.
     */
    override fun toString(): String {
        return "ModifyChapterParam(chapterId=$chapterId, name=$name, content=$content)"
    }
}

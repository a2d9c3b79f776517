/*
 * Serializable holder of a novel id, a chapter name and chapter content, each null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class CreateChapterParam : Serializable {
    /**
     * 小说id
     */
    var novelId: Long? = null

    /**
     * 名字
     */
    var name: String? = null

    /**
     * 内容
     */
    var content: String? = null

    /**
     * The output includes the full content text.
     */
    override fun toString(): String {
        return "CreateChapterParam(novelId=$novelId, name=$name, content=$content)"
    }

}

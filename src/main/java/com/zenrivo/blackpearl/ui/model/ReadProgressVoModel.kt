/*
 * Pairs chapter info with a book read count that starts at 0, and toString prints both, calling
 * the chapter's own toString or printing null.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ReadProgressVoModel : Serializable {

    /** 章节信息 */
    var chapter: ChapterVoModel? = null

    /** 书籍阅读数 */
    var readCount: Long = 0

    override fun toString(): String {
        return "ReadProgressVoModel(chapter=$chapter, readCount=$readCount)"
    }

}

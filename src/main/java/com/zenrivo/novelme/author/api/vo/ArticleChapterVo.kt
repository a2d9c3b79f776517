/*
 * Describes a chapter as a list row, carrying timing, word count, read count, review, lock, shelf
 * and charge state as independently nullable values.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class ArticleChapterVo : Serializable {
    var id: Long? = null
    var novelId: Long? = null
    var name: String? = null
    var sort: Int? = null
    var createdAt: Long? = null
    var realWordCount: Long? = null
    var releasedAt: Long? = null
    var status: Int? = null
    var failMessage: String? = null
    var locked: Boolean? = null
    var lockAt: Long? = null
    var editAt: Long? = null
    var readTimes: Long? = null
    var chargeStatus: Int? = null
    /**草稿状态*/
    var draftState: Int? = null
    var canRelease: Int? = null
    var checkAt: Long? = null
    /**首次提交*/
    var firstCommit: Int? = null
    var lockMessage: String? = null
    var shelfAt: Long? = null
    var shelfEnable: Int? = null

    /**
     * Prints only id, name and sort under the label ChapterInfoBO, keeping list logs short.
     */
    override fun toString(): String = "ChapterInfoBO(id=$id, name=$name, sort=$sort)"
}

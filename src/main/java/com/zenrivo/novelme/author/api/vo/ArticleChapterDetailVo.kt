/*
 * Holds one chapter's detail with both published and draft content locations, lock, review and
 * charge flags; all properties start null and are set one by one.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class ArticleChapterDetailVo : Serializable {
    var id: Long? = null
    var novelId: Long? = null
    var sort: Long? = null
    var name: String? = null
    var contentUrl: String? = null
    var draftContentUrl: String? = null
    var locked: Boolean? = null
    var draftState: Int? = null
    var status: Int? = null
    var firstCommit: Int? = null
    var failMessage: String? = null
    /**草稿标题*/
    var draftName: String? = null
    /**是否收费章节*/
    var charge: Boolean? = null

    /**
     * Log text is labelled ChapterDetailBO and prints every property except charge, so a charge
     * value never appears in this output.
     */
    override fun toString(): String =
        "ChapterDetailBO(id=$id, novelId=$novelId, sort=$sort, name=$name, contentUrl=$contentUrl, " +
                "draftContentUrl=$draftContentUrl, locked=$locked, draftState=$draftState, status=$status, " +
                "firstCommit=$firstCommit, failMessage=$failMessage, draftName=$draftName)"
}

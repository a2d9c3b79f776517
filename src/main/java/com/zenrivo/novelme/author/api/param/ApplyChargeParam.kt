/*
 * Mutable, serializable holder of a novel id, contact, planned word count and outline, each null
 * until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class ApplyChargeParam : Serializable {
    /**
     * 小说ID
     */
    var articleId: Long? = null

    /**
     * 联系方式
     */
    var contact: String? = null

    /**
     * 预计字数
     */
    var planWordCount: Long? = null

    /**
     * 大纲
     */
    var outline: String? = null

    /**
     * Prints only articleId and leaves the other three fields out.
     */
    override fun toString(): String {
        return "ApplyChargeParam(articleId = $articleId)"
    }
}

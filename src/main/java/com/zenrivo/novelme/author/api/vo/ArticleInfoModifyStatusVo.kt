/*
 * Reports the review outcome of an article info change, along with the cover and brief it
 * concerns.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class ArticleInfoModifyStatusVo : Serializable {
    var message: String? = null
    var status: Int? = null
    var coverUrl: String? = null
    var brief: String? = null
    var coverOssKey: String? = null

    override fun toString(): String =
        "ArticleInfoModifyStatusVo(status = $status, message = $message)"
}

/*
 * Holds an author's aggregate star, read and subscription counts.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class AuthorDataStatisticVo : Serializable {
    var authorId: Long? = null
    var stars: Int? = null
    var readTimes: Long? = null
    var subscriptionCount: Long? = null
}

package com.zenrivo.novel.server.api.vo

import java.io.Serializable

/**
 * One line of the user's book-star record: what the stars came from or went to, how many, and
 * when (seconds).
 */
class StarDetailVo : Serializable {
    var time: Long? = null
    var description: String? = null
    var stars: Int? = null
}

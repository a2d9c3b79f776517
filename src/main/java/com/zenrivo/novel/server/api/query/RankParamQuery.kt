/*
 * A serializable pair of a nullable Long key and a String value.
 */
package com.zenrivo.novel.server.api.query

import java.io.Serializable

class RankParamQuery : Serializable {
    var key: Long? = null
    var value: String? = null
}

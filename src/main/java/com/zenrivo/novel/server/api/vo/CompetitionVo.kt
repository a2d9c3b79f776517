/*
 * Serializable, with nullable title and description strings that are null at start.
 */
package com.zenrivo.novel.server.api.vo

import java.io.Serializable

class CompetitionVo : Serializable {

    var title: String? = null

    var description: String? = null
}

/*
 * Serializable order request for a price and novel with an entrance, chapter payment info and an
 * SDTopUpVo; toString leaves out both nested objects.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class CoinOrderQuery : Serializable {
    var priceId: Long? = null
    var novelId: Long? = null
    var entrance: Int? = null
    var chapterPayInfo: ChapterPayInfoQuery? = null
    var sensorsData: SDTopUpVo? = null
    override fun toString(): String {
        return "CoinOrderQuery(priceId=$priceId, novelId=$novelId, entrance=$entrance)"
    }
}

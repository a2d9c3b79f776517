/*
 * Serializable order request with price, gift price, novel and entrance ids plus nested chapter
 * payment and SDTopUpVo objects; toString shows only the four scalar fields.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class CoinOrderNewQuery : Serializable {
    var priceId: Long? = null
    var priceGiveId: Long? = null
    var novelId: Long? = null
    var entrance: Int? = null
    var chapterPayInfo: ChapterPayInfoQuery? = null
    var sensorsData: SDTopUpVo? = null
    override fun toString(): String {
        return "CoinOrderNewQuery(priceId=$priceId, priceGiveId=$priceGiveId, novelId=$novelId, entrance=$entrance)"
    }


}

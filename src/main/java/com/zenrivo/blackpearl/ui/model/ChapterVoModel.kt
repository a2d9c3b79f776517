/*
 * Open, serializable chapter record with ids, sort, word counts, prices, charge flags and content
 * URLs. Numeric and Boolean fields default to 0 or false rather than null.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class ChapterVoModel : Serializable {



    var id: Long = 0

    var sort: kotlin.Long = 0

    var name: String? = null

    /**
     * Unlike id, the neighbour and novel ids are nullable, so they stay null when not set.
     */
    var nextId: Long? = null

    var preId: Long? = null

    var novelId: Long? = null

    var size: kotlin.Long = 0

    var preTotalWordCount: kotlin.Long = 0

    //实际免费字数
    var realWordCount: kotlin.Long = 0

    var wordCount: kotlin.Long = 0

    var price: Int = 0

    var orignPrice: Int = 0

    var addCoin: Int = 0

    var coin: kotlin.Boolean = false

    var lastUpdateTime: kotlin.Long = 0

    var timeLimitFree: kotlin.Boolean = false

    var charge: Int = 0

    var charge_index: Int = 0

    var chargeStatus:Int = 0

    var locked:Int = 0

    var contentUrl: String? = null

    var encryContentUrl: String? = null

    var shortContentUrl:String? = null


    var autoBuy:Boolean = false

    constructor()

    /**
     * Only id is printed, so all other fields are left out of the output.
     */
    override fun toString(): String {
        return "ChapterVoModel(id=$id)"
    }


}

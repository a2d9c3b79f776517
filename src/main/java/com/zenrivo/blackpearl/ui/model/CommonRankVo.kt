/*
 * Serializable ranked novel entry that also satisfies BaseNovelVo by overriding name, brief and
 * coverUrl. Every field is nullable and starts null except isMore, which starts false. toString
 * lists identity, text, rank and totalReward but leaves out stars, status, remark, heat, isMore
 * and the three bonus fields.
 */
package com.zenrivo.blackpearl.ui.model

import com.zenrivo.novel.server.api.vo.BaseNovelVo

import java.io.Serializable

class CommonRankVo : Serializable, BaseNovelVo {
    var novelId: Long? = null
    override var name: String? = null
    var author: String? = null
    override var brief: String? = null
    var realWordCount: Long? = null
    var typeName: String? = null
    var remark: String? = null
    var stars: Long? = null
    var status: Int? = null
    override var coverUrl: String? = null
    var rank: Int? = null
    var bonus: Long? = null
    var bonusOriginal: Long? = null
    var bonusExtra: Long? = null
    var totalReward: Long? = null
    var heat: Int? = null
    var isMore: Boolean? = false
    override fun toString(): String {
        return "CommonRankVo(novelId=$novelId, name=$name, author=$author, brief=$brief, realWordCount=$realWordCount, typeName=$typeName, coverUrl=$coverUrl, rank=$rank, totalReward=$totalReward)"
    }
}

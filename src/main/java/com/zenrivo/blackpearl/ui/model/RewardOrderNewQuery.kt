/*
 * Serializable query for placing a reward order on a novel with a chosen prop.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

/**
 * 打赏下单Query
 */
class RewardOrderNewQuery : Serializable {

    var novelId: Long? = null//小说id

    var propId: Long? = null//道具id

    var chapterId: Long? = null

    var sensorsData: SDRewardChapterInfoVo? = null

    /**
     * Leaves out chapterId and sensorsData, so two different orders can print the same text.
     */
    override fun toString(): String {
        return "RewardOrderNewQuery(novelId=$novelId, propId=$propId)"
    }


}

package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

/**
 * rank and group are independent, and either may be null.
 */
open class RankNewVoResult : Serializable {

    /**
     * 热门排行榜
     */
    var rank: RankNewVo? = null

    /**
     * other 男生
     * ntw 女生
     */
    var group: RankNewGroupVo? = null
}

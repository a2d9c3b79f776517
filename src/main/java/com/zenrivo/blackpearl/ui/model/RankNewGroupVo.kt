/*
 * Holds two nullable new-book rank groups, one under other and one under ntw.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

open class RankNewGroupVo : Serializable {

    /**
     * 男生 - 新书机会榜
     */
    var other: RankNewGroupItemVo? = null

    /**
     * 女生 - 新书机会榜
     */
    var ntw: RankNewGroupItemVo? = null


}

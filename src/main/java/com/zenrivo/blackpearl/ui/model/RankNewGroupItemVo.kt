/*
 * Names one rank group and holds its rank entries; both may be null.
 */
package com.zenrivo.blackpearl.ui.model

import com.zenrivo.novel.server.api.vo.RankVo

import java.io.Serializable

open class RankNewGroupItemVo : Serializable {
    var data: List<RankVo>? = null
    var name: String? = null

}

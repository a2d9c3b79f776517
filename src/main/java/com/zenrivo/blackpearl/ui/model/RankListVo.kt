/*
 * Pairs an optional description with an optional list of rank entries.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class RankListVo : Serializable {

    var innerDescription: String? = null

    var rankList: List<CommonRankVo>? = null

}

/*
 * Extends RankVo with one extra nullable title string.
 */
package com.zenrivo.blackpearl.ui.model

import com.zenrivo.novel.server.api.vo.RankVo

/**
 * 首个排行榜
 */
class RankNewVo : RankVo() {

    var rankTitle: String? = null
}

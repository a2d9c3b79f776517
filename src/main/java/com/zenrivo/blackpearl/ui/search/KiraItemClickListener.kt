package com.zenrivo.blackpearl.ui.search

import com.zenrivo.novel.server.api.vo.CommonRankVo

/**
 * Receives the clicked rank entry itself, not its list position.
 */
interface KiraItemClickListener {
    fun onKiraItemClick(kira: CommonRankVo)
}

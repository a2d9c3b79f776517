/*
 * Callback for a tap on a kira ranking item, receiving that item.
 */
package com.zenrivo.blackpearl.ui.search

import com.zenrivo.blackpearl.ui.model.CommonRankVo

interface KiraItemClickListener {
    fun onKiraItemClick(kira: CommonRankVo)
}

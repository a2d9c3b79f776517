package com.zenrivo.blackpearl.ui.works

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.novelme.author.api.vo.IncomeVO

/**
 * One row per income record: the date, then the total and its parts.
 */
class IncomeAdapter : BaseQuickAdapter<IncomeVO, BaseViewHolder>(android.R.layout.simple_list_item_2) {
    override fun convert(helper: BaseViewHolder, item: IncomeVO) {
        helper.setText(android.R.id.text1, item.date ?: "")
        helper.setText(android.R.id.text2, "${item.amount ?: 0} (${item.saleAmount ?: 0} / ${item.rewardAmount ?: 0} / ${item.fullWorkAmount ?: 0})")
    }
}

package com.zenrivo.blackpearl.ui.myaccount.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.util.DateUtil
import com.lovenovel.read.R

class RewardKoinAdapter : BaseQuickAdapter<ConsumeRecordVo, BaseViewHolder>(R.layout.layout_reward_koin_item){
    override fun convert(helper: BaseViewHolder, vo: ConsumeRecordVo?) {
        helper.setText(R.id.tv_des,vo?.description)
        // For example, coin 50 with unit "Koin" gives "+ 50 Koin". Null fields print as "null".
        val format = "+ ${vo?.coin} ${vo?.unit}"
        helper.setText(R.id.tv_money,format)
        // The time is in seconds and is scaled to milliseconds. A missing time shows an empty text.
        helper.setText(R.id.tv_time,vo?.time?.let { DateUtil.getTextDateTime(it * 1000) } ?: "")
    }
}

/*
 * Binds each RewardUserVo into an item_reward row, showing the name, the price formatted by
 * InniNumberFormat after an "Rp." prefix, and the portrait loaded by Glide with a default
 * placeholder. A rank label shows the row's position plus one. Rows at positions 0 to 2 get a
 * medal background, and every other row gets a white background.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.customview.CircleImageView
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.lovenovel.read.R
import com.zenrivo.blackpearl.util.DebugLogger

class RewardNewAdapter : BaseQuickAdapter<RewardUserVo, BaseViewHolder>(R.layout.item_reward) {

    override fun convert(helper: BaseViewHolder, item: RewardUserVo) {
        helper.setText(R.id.tv_name, item.username)
        // rewardPrice is nullable, so a null price reaches the formatter as a null Double.
        helper.setText(R.id.tv_rewardPrice, "Rp." + InniNumberFormat.getFormatNumber(item.rewardPrice?.toDouble()))

        var circleImageView = helper.getView<CircleImageView>(R.id.circleImg_portrait)
        var mediumTextView = helper.getView<MediumTextView>(R.id.tv_sort)

        Glide.with(mContext).load(item.portrait).placeholder(R.mipmap.bg_default_cover).into(circleImageView)
        DebugLogger.log("jgalkg" + helper.position)

        // From position 3 onward the label is set here, so position 3 shows "4". The top three get
        // their text in the when below.
        if (helper.position != 0 && helper.position != 1 && helper.position != 2) {
            mediumTextView.setText((helper.position + 1).toString())
        }

        // The first three places show a medal with their number on it
        when (helper.position) {
            0 -> {
                mediumTextView.text = (helper.position + 1).toString()
                mediumTextView.setBackgroundResource(R.mipmap.reward_1)
            }
            1 -> {
                mediumTextView.text = (helper.position + 1).toString()
                mediumTextView.setBackgroundResource(R.mipmap.reward_2)
            }

            2 -> {
                mediumTextView.text = (helper.position + 1).toString()
                mediumTextView.setBackgroundResource(R.mipmap.reward_3)
            }
            else -> {
                // Rows are recycled, so a lower row has to reset its background, or it could keep
                // a medal left over from a top-three row.
                mediumTextView.setBackgroundColor(CommonUtil.getColor(R.color.white))
            }
        }


    }

}

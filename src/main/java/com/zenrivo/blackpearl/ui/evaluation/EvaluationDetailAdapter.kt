/*
 * Binds each reply in the list to a row showing its text, avatar, author name, time and a tappable
 * report area, with the name colour and VIP badge chosen from the identify code.
 */
package com.zenrivo.blackpearl.ui.evaluation

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.customview.CircleImageView
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.novel.server.api.vo.ReplayVo
import com.lovenovel.read.R

class EvaluationDetailAdapter : BaseQuickAdapter<ReplayVo, BaseViewHolder>(R.layout.layout_evluation_detail_item) {

    override fun convert(helper: BaseViewHolder, item: ReplayVo?) {
        helper.setText(R.id.tv_content, item?.content)
        //设置头像
        val circleImageView = helper.getView<CircleImageView>(R.id.img_cover)
        Glide.with(mContext).load(item?.portrait).into(circleImageView)

        helper.setText(R.id.tv_name, item?.userName)
        //设置vip
        var tv_vip = helper.getView<ImageView>(R.id.tv_vip)
        Glide.with(mContext).load(R.mipmap.vip).centerCrop().into(tv_vip)
        // Rows are recycled, so the badge is hidden and the name colour reset on every bind before
        // identify decides otherwise: 2 turns the name red, 4 shows the badge, and any other value
        // or null keeps the defaults.
        tv_vip.visibility = View.GONE
        val  tv_name = helper.getView<RegularTextView>(R.id.tv_name)
        tv_name.setTextColor(CommonUtil.getColor(R.color.color383838))
        var identify = item?.identify
        if(identify != null) {
            if(identify == 2L) {
                tv_name.setTextColor(CommonUtil.getColor(R.color.colorRed))
            } else if (identify == 4L) {
                tv_vip.visibility = View.VISIBLE
            }
        }

        //转换时间戳
        helper.setText(R.id.tv_time, DateUtil.getTextDateTime(item?.createAt?.times(1000)))
        // Registers the report area as a child click, so taps on it reach the adapter's
        // item-child-click listener rather than the row click.
        helper.addOnClickListener(R.id.layout_report_valuation)

    }
}

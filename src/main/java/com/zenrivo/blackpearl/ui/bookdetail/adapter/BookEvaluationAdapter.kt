/*
 * Binds each CommentVo to a review row: avatar, name, content, star rating, score, time, reply
 * count and like count. The identify value picks the name styling: 2 turns the name red, 4 shows
 * the VIP icon, and any other value keeps the default dark name with the icon hidden. The like
 * icon and count color follow the star flag. Taps on the reply count, like area, VIP icon and
 * report area are registered as child clicks. Rows are recycled, so each bind resets the shared
 * styling before applying the row's case.
 */
package com.zenrivo.blackpearl.ui.bookdetail.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.customview.CircleImageView
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.RatingBar
import com.zenrivo.novel.server.api.vo.CommentVo
import com.lovenovel.read.R

class BookEvaluationAdapter : BaseQuickAdapter<CommentVo, BaseViewHolder>(R.layout.layout_evluation_book_item) {
    override fun convert(holder: BaseViewHolder, vo: CommentVo?) {
        holder.setText(R.id.tv_content, vo?.content)
        val imgAvatar = holder.getView(R.id.img_cover) as CircleImageView
        Glide.with(mContext).load(vo?.portrait).error(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .into(imgAvatar)
        holder.setText(R.id.tv_name, vo?.userName)

        val tv_vip = holder.getView(R.id.tv_vip) as ImageView
        val tv_zan = holder.getView(R.id.tv_zan) as RegularTextView
        Glide.with(mContext).load(R.mipmap.vip).centerCrop().into(tv_vip)
        (holder.getView(R.id.tv_name) as MediumTextView).setTextColor(CommonUtil.getColor(R.color.color_333333))
        tv_vip.visibility = View.GONE
        when {
            vo?.identify == 2L -> {
                (holder.getView(R.id.tv_name) as MediumTextView)
                    .setTextColor(CommonUtil.getColor(R.color.colorRed))
            }
            vo?.identify == 4L -> {
                tv_vip.visibility = View.VISIBLE
            }
        }
        val rating = holder.getView(R.id.rating) as RatingBar
        rating.setClickable(false)
        // Throws if the item or its score is null. The rating shows half the score, so a score of
        // 8 shows 4 stars while tv_count shows "8".
        rating.setStar(vo!!.score!!.toFloat() / 2)
        holder.setText(R.id.tv_count, vo.score.toString())
        // createAt is scaled by 1000 before DateUtil formats it; a null createAt stays null.
        holder.setText(R.id.tv_time, DateUtil.getTextDateTime(vo.createAt?.times(1000)))
        holder.setText(R.id.tv_back_valuation, vo.replayCount.toString())
        tv_zan.text = vo.starCount.toString()

        val img_zan = holder.getView(R.id.img_zan) as ImageView

        // Only true counts as liked; false and null both get the grey icon.
        if (vo.star == true) {
            tv_zan.setTextColor(CommonUtil.getColor(R.color.color_656C7F))
            Glide.with(mContext).load(R.mipmap.ic_zan).into(img_zan)
        } else {
            tv_zan.setTextColor(CommonUtil.getColor( R.color.color_999999))
            Glide.with(mContext).load(R.mipmap.ic_not_zan).into(img_zan)
        }
        holder.addOnClickListener(R.id.tv_back_valuation)
        holder.addOnClickListener(R.id.rl_zan)
        holder.addOnClickListener(R.id.tv_vip)
        holder.addOnClickListener(R.id.layout_report_valuation)

    }
}

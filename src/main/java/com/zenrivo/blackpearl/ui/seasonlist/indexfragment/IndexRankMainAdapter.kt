/*
 * Binds each CommonRankVo into an item_main_rank_type_1 row. The cover, title, author and brief
 * are always set. A row flagged isMore shows only the "more" text. Any other row shows the content
 * block with a rank badge and a heat figure. The badge depends on the row's adapter position: the
 * first three rows get their own medal images, and later rows get a shared image with a visible
 * number.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.lovenovel.read.R

class IndexRankMainAdapter(private val position: Int, private val rankId: Long) :
    BaseQuickAdapter<CommonRankVo, BaseViewHolder>(R.layout.item_main_rank_type_1) {

    override fun convert(helper: BaseViewHolder, item: CommonRankVo) {
        val imgCover = helper.getView<ImageView>(R.id.img_cover)

        // Loads through the application instance with 15 px rounded corners and shows the default
        // cover until the image arrives.
        Glide.with(MyApplication.instance).load(item.coverUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .placeholder(R.mipmap.bg_default_cover)
            .into(imgCover)
        helper.setText(R.id.tv_art_name, item.name)
        helper.setText(R.id.tv_author_name, item.author)
        helper.setText(R.id.tv_desc, item.brief)

        val rlType = helper.getView<RelativeLayout>(R.id.rl_type)
        val imgType = helper.getView<ImageView>(R.id.img_type)
        val imgRank = helper.getView<ImageView>(R.id.img_rank)
        val tvTop = helper.getView<RegularTextView>(R.id.tv_top)
        val tvType = helper.getView<RegularTextView>(R.id.tv_type)

        val tvMore = helper.getView<RegularTextView>(R.id.more_tx)
        val contentRl = helper.getView<RelativeLayout>(R.id.content_RL)


        // isMore is nullable, so both null and false are treated as a content row.
        if (item.isMore == true) {
            tvMore!!.visibility = View.VISIBLE
            contentRl!!.visibility = View.GONE

        } else {
            tvMore!!.visibility = View.GONE
            contentRl!!.visibility = View.VISIBLE

            // layoutPosition is zero-based. Rows 0–2 hide and blank the number so a reused holder
            // that showed a number does not keep it. Branches 3, 4 and else behave the same:
            // position 3 shows the shared image and text "4".
            when (helper.layoutPosition) {
                0 -> {
                    Glide.with(mContext).load(R.mipmap.new_rank_no_1)
                        .into(imgRank)
                    tvTop.visibility = View.GONE
                    tvTop.text = ""
                }
                1 -> {
                    Glide.with(mContext).load(R.mipmap.new_rank_no_2)
                        .into(imgRank)
                    tvTop.visibility = View.GONE
                    tvTop.text = ""
                }
                2 -> {
                    Glide.with(mContext).load(R.mipmap.new_rank_no_3)
                        .into(imgRank)
                    tvTop.visibility = View.GONE
                    tvTop.text = ""
                }
                3 -> {
                    Glide.with(mContext).load(R.mipmap.new_rank_other)
                        .into(imgRank)
                    tvTop.visibility = View.VISIBLE
                    tvTop.text = (helper.layoutPosition + 1).toString()

                }
                4 -> {
                    Glide.with(mContext).load(R.mipmap.new_rank_other)
                        .into(imgRank)
                    tvTop.visibility = View.VISIBLE
                    tvTop.text = (helper.layoutPosition + 1).toString()
                }
                else -> {
                    Glide.with(mContext).load(R.mipmap.new_rank_other)
                        .into(imgRank)
                    tvTop.visibility = View.VISIBLE
                    tvTop.text = (helper.layoutPosition + 1).toString()
                }
            }


            Glide.with(mContext).load(R.mipmap.ic_new_fire)
                .into(imgType)
            // Heat is passed as a nullable Double, so a missing heat reaches InniNumberFormat as
            // null.
            tvType.text = InniNumberFormat.getFormatNumber(item.heat?.toDouble())
            tvType.setTextColor(
                CommonUtil.getColor(
                    R.color.color_FFFE3457
                )
            )
            // The fire icon, text colour and background are reapplied on every bind of a content
            // row.
            rlType.setBackgroundResource(R.drawable.season_new_fire_frame)
        }

    }
}

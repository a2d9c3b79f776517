/*
 * Binds each ranking entry to a row of item_season_type_1: a rounded cover, name and author, a
 * badge whose icon, colour and number depend on rankType, a bonus badge that replaces it for some
 * categoryId values, and a rank number with a medal icon chosen by position. convert runs on every
 * bind of a recycled holder, so each branch sets visibility explicitly instead of relying on
 * layout defaults. Counts and amounts go through InniNumberFormat.getFormatNumber, and the medal
 * style is chosen by a preference read on each bind. Touching the info icon opens a RankHintDialog
 * with the entry's remark near the touch point.
 */
package com.zenrivo.blackpearl.ui.seasonlist

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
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
import com.zenrivo.blackpearl.util.dialog.RankHintDialog
import com.lovenovel.read.R

/**
 * rankType picks the counter the badge shows: 1, 2 and 4 show heat with different icons and
 * colours, 3 shows stars, 5 shows totalReward and 0 shows none. categoryId 9, 10, 11 or 20
 * switches entries with status 1 or 2 to the bonus badge.
 */
class SeasonRightAdapter(
    private val rankType: Int,
    private val categoryId: Long
) :
    BaseQuickAdapter<CommonRankVo, BaseViewHolder>(R.layout.item_season_type_1) {


    override fun convert(helper: BaseViewHolder, item: CommonRankVo) {
       // The cover loads through the application context, so the request follows the app's
       // lifecycle rather than the screen's. The 15 px rounded corners are applied as a bitmap
       // transform, and the placeholder shows until the image arrives.
       Glide.with(MyApplication.instance)
           .load(item.coverUrl)
           .apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(15)))
           .placeholder(R.mipmap.bg_default_cover)
           .into(helper.getView<ImageView>(R.id.img_cover))

        helper.setText(R.id.tv_art_name, item.name)
        helper.setText(R.id.tv_author_name, item.author)
        val rlType = helper.getView<RelativeLayout>(R.id.rl_type)
        val imgType = helper.getView<ImageView>(R.id.img_type)
        val imgRank = helper.getView<ImageView>(R.id.img_rank)
        val tvTop = helper.getView<RegularTextView>(R.id.tv_top)
        val tvType = helper.getView<RegularTextView>(R.id.tv_type)
        val rlExtra = helper.getView<RelativeLayout>(R.id.rl_extra)
        val tvExtra = helper.getView<RegularTextView>(R.id.tv_extra)
        val imgExtra = helper.getView<ImageView>(R.id.img_extra)

        // The listener is attached again on every bind so it captures the current item. Returning
        // true consumes every event of the gesture, so only ACTION_UP has an effect.
        imgExtra.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!TextUtils.isEmpty(item.remark)) {   //描述为空则不展示蒙层和气泡
                    val dialog = RankHintDialog(
                        mContext, item.remark)
                    val window = dialog.window
                    // The dialog's window y is the raw screen touch point minus 65 px, so a touch
                    // at rawY 400 gives y 335. Gravity TOP, set after show, makes that offset
                    // count from the top edge.
                    val rawY = event.rawY.toInt()
                    val params = window!!.attributes
                    params.y = rawY - 65
                    window.attributes = params
                    dialog.show()
                    window.setGravity(Gravity.TOP)
                }
            }
            true
        }

        // Reset on every bind, because the bonus branch below hides this icon and a recycled row
        // would otherwise keep it hidden.
        imgType.visibility = View.VISIBLE
        when (rankType) {
            1 -> {
                rlExtra.visibility = View.GONE
                imgExtra.visibility = View.GONE
                // A null or zero heat hides the whole badge. The icon, text and colours below are
                // still applied, with a null heat passed on as a null Double.
                if (item.heat == null || item.heat == 0) {
                    rlType.visibility = View.GONE
                } else {
                    rlType.visibility = View.VISIBLE
                }
                Glide.with(mContext).load(R.mipmap.ic_fire).into(imgType)
                tvType.text = InniNumberFormat.getFormatNumber(item.heat?.toDouble())
                tvType.setTextColor(CommonUtil.getColor(R.color.color_FF7957))
                rlType.setBackgroundResource(R.drawable.season_fire_frame)
            }

            2 -> {
                rlExtra.visibility = View.GONE
                imgExtra.visibility = View.GONE

                if (item.heat == null || item.heat == 0) {
                    rlType.visibility = View.GONE
                } else {
                    rlType.visibility = View.VISIBLE
                }

                Glide.with(mContext).load(R.mipmap.ic_season_read).into(imgType)
                tvType.text = InniNumberFormat.getFormatNumber(item.heat?.toDouble())
                tvType.setTextColor(CommonUtil.getColor(R.color.color_00CA3E))
                rlType.setBackgroundResource(R.drawable.season_read_frame)
            }

            4 -> {
                rlExtra.visibility = View.GONE
                imgExtra.visibility = View.GONE

                if (item.heat == null || item.heat == 0) {
                    rlType.visibility = View.GONE
                } else {
                    rlType.visibility = View.VISIBLE
                }

                Glide.with(mContext).load(R.mipmap.ic_season_subscribe).into(imgType)
                tvType.text = InniNumberFormat.getFormatNumber(item.heat?.toDouble())
                tvType.setTextColor(CommonUtil.getColor(R.color.color_5680ED))
                rlType.setBackgroundResource(R.drawable.season_subscribe_frame)
            }

            3 -> {
                rlExtra.visibility = View.GONE
                imgExtra.visibility = View.GONE

                // stars and totalReward are Longs compared with 0L, while heat is compared with an
                // Int 0.
                if (item.stars == null || item.stars == 0L) {
                    rlType.visibility = View.GONE
                } else {
                    rlType.visibility = View.VISIBLE
                }
                Glide.with(mContext).load(R.mipmap.icon_star).into(imgType)
                tvType.text = InniNumberFormat.getFormatNumber(item.stars?.toDouble())
                tvType.setTextColor(CommonUtil.getColor(R.color.color_FFC230))
                rlType.setBackgroundResource(R.drawable.season_star_frame)
            }

            5 -> {
                rlExtra.visibility = View.GONE
                imgExtra.visibility = View.GONE

                if (item.totalReward == null || item.totalReward == 0L) {
                    rlType.visibility = View.GONE
                } else {
                    rlType.visibility = View.VISIBLE
                }
                Glide.with(mContext).load(R.mipmap.ic_gift_season).into(imgType)
                tvType.text = InniNumberFormat.getFormatNumber(item.totalReward?.toDouble())
                tvType.setTextColor(CommonUtil.getColor(R.color.color_AA00E7))
                rlType.setBackgroundResource(R.drawable.season_gift_frame)
            }
            // Type 0 hides the badge, the extra badge and the info icon.
            0 -> {
                rlType.visibility = View.GONE
                rlExtra.visibility = View.GONE
                imgExtra.visibility = View.GONE
            }
        }

        // This runs after the rankType branch and overrides it for these categories. Entries whose
        // status is not 1 or 2 keep the rankType badge.
        when (categoryId) {
            9L, 10L,
            11L, 20L -> {
                // do with while(false) runs exactly once and serves as a block that break can
                // leave early.
                do {
                    if (!(item.status == 1 || item.status == 2)) {
                        break
                    }
                    // A qualifying entry without a bonus shows no badge, even if the rankType
                    // branch made one visible.
                    if (item.bonus == null || item.bonus == 0L) {
                        rlType.visibility = View.GONE
                        rlExtra.visibility = View.GONE
                        imgExtra.visibility = View.GONE
                        break
                    }
                    // The bonus badge is text only, so the type icon is hidden. The reset before
                    // the rankType switch shows it again on the next bind.
                    imgType.visibility = View.GONE
                    rlType.visibility = View.VISIBLE
                    // With no original amount, the badge shows bonus itself. Otherwise bonus only
                    // gates the display, and the two badges show bonusOriginal and bonusExtra. For
                    // example, bonusOriginal 100000 and bonusExtra 50000 give a base badge with
                    // the formatted 100000 and an extra badge with 50000, each after the label and
                    // ": Rp.".
                    if (item.bonusOriginal == null || item.bonusOriginal == 0L) {
                        //金额基础
                        rlExtra.visibility = View.GONE
                        imgExtra.visibility = View.GONE
                        tvType.text = CommonUtil.getString(
                            R.string.money_num) + ": Rp." + InniNumberFormat.getFormatNumber(
                            item.bonus?.toDouble())
                        tvType.setTextColor(CommonUtil.getColor(R.color.colorPrimary))
                        rlType.setBackgroundResource(R.drawable.season_bouns_frame)
                    } else {
                        // The extra badge and its info icon become visible together, so the remark
                        // dialog is reachable only on rows that show an extra amount.
                        rlExtra.visibility = View.VISIBLE
                        imgExtra.visibility = View.VISIBLE
                        tvExtra.setBackgroundResource(R.drawable.bg_text_extra)
                        //基础
                        tvType.text =
                            CommonUtil.getString(R.string.money_num) + ": Rp." + InniNumberFormat.getFormatNumber(
                                item.bonusOriginal?.toDouble())
                        tvType.setTextColor(CommonUtil.getColor(R.color.colorPrimary))
                        rlType.setBackgroundResource(R.drawable.season_bouns_frame)
                        //Tambahan
                        tvExtra.text =
                            (CommonUtil.getString(
                                R.string.money_extra_num)
                                    + ": Rp." + InniNumberFormat.getFormatNumber(
                                item.bonusExtra?.toDouble()))
                        tvExtra.setTextColor(CommonUtil.getColor(R.color.color_FF7957))
                    }
                } while (false)
            }
        }

        // Every row shows its rank number, the medal rows over their medal icon.
        tvTop.visibility = View.VISIBLE
        // layoutPosition is zero-based, so the first row reads 1.
        tvTop.text = (helper.layoutPosition + 1).toString()

        // The "LeftStar" value is read on every bind and defaults to "Bulanan" when absent. Any
        // other stored value gives distinct medals to the top five rows, while "Bulanan" gives
        // them to the top three. All further rows get ic_season_other.
        if ("Bulanan" != mContext.getSharedPreferences("StarList", Context.MODE_PRIVATE).getString(
                "LeftStar", "Bulanan")
        ) {
            when (helper.layoutPosition) {
                0 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_one).into(imgRank)
                }
                1 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_two).into(imgRank)
                }
                2 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_three).into(imgRank)
                }
                3 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_four).into(imgRank)
                }
                4 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_five).into(imgRank)
                }

                else -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_other).into(imgRank)
                    tvTop.visibility = View.VISIBLE
                    tvTop.text = (helper.layoutPosition + 1).toString()
                }
            }
        } else {
            when (helper.layoutPosition) {
                0 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_one).into(imgRank)
                }
                1 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_two).into(imgRank)
                }
                2 -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_three).into(imgRank)
                }
                else -> {
                    Glide.with(mContext).load(R.mipmap.ic_season_other).into(imgRank)
                    tvTop.visibility = View.VISIBLE
                    tvTop.text = (helper.layoutPosition + 1).toString()
                }
            }
        }
    }
}

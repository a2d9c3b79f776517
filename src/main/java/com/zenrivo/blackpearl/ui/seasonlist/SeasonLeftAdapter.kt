/*
 * Binds each rank into a side-list row and styles it by whether the row's adapter position equals
 * selectedPosition. The selected row shows its indicator line, a white background and the coloured
 * icon, while the others hide the line and use a grey background and the gray icon.
 * setSelectedPosition stores the index and rebinds every row, so the highlight moves in one call.
 */
package com.zenrivo.blackpearl.ui.seasonlist

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.novel.server.api.vo.RankVo
import com.lovenovel.read.R

class SeasonLeftAdapter : BaseQuickAdapter<RankVo, BaseViewHolder>(R.layout.season_left_item) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var selectedPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: RankVo) {
        val position = helper.adapterPosition
        val line = helper.getView<View>(R.id.line)
         val img = helper.getView<ImageView>(R.id.img)
         val rl_root = helper.getView<RelativeLayout>(R.id.rl_root)
        if (selectedPosition == position) {
            line.setVisibility(View.VISIBLE)
            rl_root.setBackgroundColor(CommonUtil.getColor(R.color.white))
          Glide.with(mContext)
                .load(item.rankIcon)
                .into(img)
            // Runs each time the selected row is bound, including every rebind from
            // notifyDataSetChanged. It passes the rank name twice and blank strings for the
            // remaining arguments.
            DeepLinkUtil.addPermanent(
                MyApplication.instance,
                item.name,
                item.name,
                "榜单页",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        } else {
            line.setVisibility(View.GONE)
            rl_root.setBackgroundColor(CommonUtil.getColor(R.color.color_f2f2f2))
            Glide.with(mContext)
                .load(item.rankGrayIcon)
                .into(img)
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}

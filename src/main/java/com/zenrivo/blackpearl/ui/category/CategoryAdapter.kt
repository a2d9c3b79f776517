/*
 * Feeds the category side list. Rows 0 and 1 are fixed labels and each later row shows
 * items[position - 2], so the row count is items.size + 2. One row is marked as selected and
 * highlighted by color; selectId maps a tag id to its row and redraws only the old and new rows.
 * Clicking the already-selected row only reports the click to SensorsData, while other rows pass
 * their position to the listener.
 */
package com.zenrivo.blackpearl.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemCategoryBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.novel.server.api.vo.NovelTypeVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<NovelTypeVo> = ArrayList()

    private var onItemClickListener: OnItemClickListener2? = null

    /**
     * An adapter row, not a list index; it starts on the fixed "all" row.
     */
    private var selectedPosition = 0


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemCategoryBinding>(
            layoutInflater,
            R.layout.item_category,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        when (position) {
            0 -> {
                holder.binding.tvCategoryName.text =
                    holder.binding.root.context.getString(R.string.all)
            }
            1 -> {
                holder.binding.tvCategoryName.text =
                    holder.binding.root.context.getString(R.string.star_rank)
            }
            else -> {
                holder.binding.tvCategoryName.text = items[position - 2].name
            }
        }
        // Both branches set colors, because recycled views would otherwise keep an earlier row's
        // highlight.
        if (position == selectedPosition) {
            holder.binding.container.setBackgroundResource(R.color.colorWhiteGray)
            holder.binding.tvCategoryName.setTextColor(CommonUtil.getColor(R.color.colorBlack))
        } else {
            holder.binding.container.setBackgroundResource(R.color.colorWhite)
            holder.binding.tvCategoryName.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
        }
        if (onItemClickListener != null) {
            // The click listener is attached only if one was set before binding, and the position
            // is captured at bind time.
            holder.binding.root.setOnClickListener { view ->
                if (selectedPosition == position) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return@setOnClickListener
                }
                onItemClickListener!!.onItemClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // The two fixed rows are always present, so an empty list still shows 2 rows.
        return items.size + 2
    }

    class ViewHolder(val binding: ItemCategoryBinding): RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener2 {
        fun onItemClick(position: Int)

    }

    fun selectId(id: Long?) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = indexOfId(id)
        // Notifying both rows turns the old highlight off and the new one on; when they are the
        // same row, it is simply redrawn.
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2?) {
        this.onItemClickListener = onItemClickListener
    }

    // Positions 0 and 1 are the fixed "all" and "star rank" entries
    private fun indexOfId(id: Long?): Int {
        if (id == -1L) {
            return 0
        }
        if (id == -2L) {
            return 1
        }
        // Type rows start at 2, so a match at list index 0 returns row 2.
        for (i in items.indices) {
            val novelTypeVo = items[i]
            if (id == novelTypeVo.id) {
                return i + 2
            }
        }
        // Unknown ids select the "all" row.
        return 0
    }
}

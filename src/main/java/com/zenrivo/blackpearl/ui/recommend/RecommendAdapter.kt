/*
 * Binds NovelVo items from PageAdapter's items list into item_recommend rows and forwards a tapped
 * row's novel to a single listener, also reporting each click to the Sensors Data tracker. The
 * activity sets the listener once after creating the adapter.
 */
package com.zenrivo.blackpearl.ui.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemRecommendBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RecommendAdapter : PageAdapter<NovelVo>() {
    private var onItemClickListener: OnItemClickListener2? = null

    /**
     * Does nothing when no listener is set; the lookup uses the position given at bind time.
     */
    @SensorsDataInstrumented
    private fun onItemClick(position: Int) {
        // Reads the item at that index of items.
        onItemClickListener?.onClick(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemRecommendBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_recommend,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * A new click listener is set on each bind, and its lambda captures the position as it was at
     * that bind.
     */
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.binding.bookContentView.setNovel(items[position])
        holder.binding.root.setOnClickListener {
            onItemClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Passing null removes the listener, so later taps only reach the tracker.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2?) {
        this.onItemClickListener = onItemClickListener
    }

    class ViewHolder(val binding: ItemRecommendBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener2 {
        fun onClick(novel: NovelVo)
    }
}

/*
 * Shows recommended RecListVo rows in a RecyclerView. Each row is inflated from
 * item_trending_search through data binding and gets a rank image by position, the item's title,
 * and the item as its binding variable. A row tap passes the item, that layout id, the position,
 * the source and content type 1 to listener, then to the analytics tracker.
 */
package com.zenrivo.blackpearl.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemTrendingSearchBinding
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TrendingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var source: String? = null
    /**
     * Assigning items calls no notify method, so the caller must notify the adapter after changing
     * the list.
     */
    var items: List<RecListVo> = listOf()
    var listener: RecItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns ViewHolder, so this check passes for every holder this
        // adapter creates.
        if (holder is ViewHolder) {
            // Only the first four rows get a rank image; later rows have it cleared here.
            when(position){
                0 ->{
                    holder.binding.imgItemTrending.setBackgroundResource(R.mipmap.trending_1)
                }
                1 ->{
                    holder.binding.imgItemTrending.setBackgroundResource(R.mipmap.trending_2)
                }
                2 ->{
                    holder.binding.imgItemTrending.setBackgroundResource(R.mipmap.trending_3)
                }
                3 ->{
                    holder.binding.imgItemTrending.setBackgroundResource(R.mipmap.trending_4)
                }
                else -> holder.binding.imgItemTrending.setBackgroundResource(0)
            }

            holder.binding.tvItemTrending.text = items[position].title
            holder.binding.recList = items[position]
            holder.binding.root.setOnClickListener {
                // "$source" turns a null source into the text "null"; items[position] is read at
                // tap time from the current list.
                listener?.onRecItemClick(items[position], R.layout.item_trending_search, position, "$source",1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTrendingSearchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_trending_search,
                parent,
                false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemTrendingSearchBinding) : RecyclerView.ViewHolder(binding.root)
}

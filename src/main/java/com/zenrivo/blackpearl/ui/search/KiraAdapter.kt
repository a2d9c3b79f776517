/*
 * Shows a list of RecListVo items, each bound through data binding into an item_kira_search row,
 * and passes a tapped row to clickListener along with the current keyword. Callers set items and
 * keyword directly. Nothing here sends a change notice when they change.
 */
package com.zenrivo.blackpearl.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemKiraSearchBinding
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class KiraAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: RecItemClickListener? = null
    var items = listOf<RecListVo>()
    var keyword: String? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            viewHolder.binding.recList = items[position]
            // The listener captures the position at bind time, and onItemClick uses it to look the
            // row up again in items.
            viewHolder.binding.root.setOnClickListener {
                onItemClick(position,it)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View) {
        // keyword.toString() gives the text null when no keyword is set. The layout id and the
        // fixed 2 are handed to the listener unchanged, and the tap is then recorded with the
        // Sensors analytics helper.
        clickListener?.onRecItemClick(items[position], R.layout.item_kira_search, position, keyword.toString(), 2)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemKiraSearchBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_kira_search,
                        parent,
                        false
                )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemKiraSearchBinding) : RecyclerView.ViewHolder(binding.root)
}

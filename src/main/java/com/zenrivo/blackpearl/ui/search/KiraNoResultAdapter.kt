/*
 * Shows a list of CommonRankVo items, one item_kira_no_result_search row each, and sends a tapped
 * row's item to clickListener. Each bind builds the row's info line in code, then hands the whole
 * item to the layout's rank variable. Callers assign items directly, and nothing here issues a
 * change notice when the list is replaced.
 */
package com.zenrivo.blackpearl.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemKiraNoResultSearchBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class KiraNoResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: KiraItemClickListener? = null
    var items = listOf<CommonRankVo>()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vo = items[position]
        if (viewHolder is ViewHolder) {
            // With no word count the line is author and type, such as "A · Fantasy". With a count
            // it becomes "A · Fantasy · <count> <words>", where InniNumberFormat formats the count
            // and the unit comes from the localized words string.
            if (vo.realWordCount == null) {
                viewHolder.binding.tvInfo.text = "${vo.author} · ${vo.typeName}"
            } else {
                viewHolder.binding.tvInfo.text = vo.author.toString() + " · " + vo.typeName.toString() + " · " +
                        InniNumberFormat.getFormatWorkCount(
                                vo.realWordCount!!
                        ) + " ${CommonUtil.getString(R.string.words)}"
            }
            viewHolder.binding.rank = items[position]
            // The click listener captures the bind-time position for the lookup in onItemClick.
            viewHolder.binding.root.setOnClickListener {
                onItemClick(position, it)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View) {
        // Only the item reaches the listener, not its position; the tap is then recorded for
        // Sensors analytics.
        clickListener?.onKiraItemClick(items[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemKiraNoResultSearchBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_kira_no_result_search,
                        parent,
                        false
                )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemKiraNoResultSearchBinding) :
            RecyclerView.ViewHolder(binding.root)
}

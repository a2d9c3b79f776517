package com.zenrivo.blackpearl.ui.myaccount.record

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemCostRecordBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.lovenovel.read.R

class CostRecordAdapter : PageAdapter<ConsumeRecordVo>() {

    class ViewHolder(val binding: ItemCostRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCostRecordBinding>(
            LayoutInflater.from(parent.context), R.layout.item_cost_record, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Descriptions carry HTML markup. A null description clears the text the recycled
            // view held before.
            holder.binding.tvContent.text = items[position].description?.let { Html.fromHtml(it) } ?: ""
            // Shown as a deduction with a leading minus.
            holder.binding.tvMoney.text = "-"+InniNumberFormat.getFormatNumber(items[position].coin?.toDouble())
            holder.binding.tvUnit.text = items[position].unit
            val time = items[position].time
            // The time arrives in seconds and is scaled to milliseconds, e.g. 1000 becomes
            // 1000000. A null time shows an empty text.
            holder.binding.tvTime.text = time?.let { DateUtil.getTextDateTime(it * 1000) } ?: ""
        }
    }
}

/*
 * Shows order records in a paged list. Each row is inflated from a data-bound layout. At bind time
 * it is filled from the item at that position in the base page adapter's items: the description is
 * rendered from HTML, the price is formatted after a "-Rp." prefix, and the time is shown as a
 * date text.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemRechargeRecordBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.novel.server.api.vo.OrderRecordVo
import com.lovenovel.read.R

class RechargeRecordAdapter : PageAdapter<OrderRecordVo>() {

    /**
     * The row is inflated without attaching it to the parent, because the list attaches the row
     * itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemRechargeRecordBinding>(LayoutInflater.from(parent.context),
                R.layout.item_recharge_record, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only holders made by this adapter are filled; a holder of any other type passes through
        // unchanged.
        if (viewHolder is ViewHolder) {
            if (items[position].description != null)
                viewHolder.binding.contentText.text = Html.fromHtml(items[position].description)
            viewHolder.binding.moneyText.text = "-Rp." + InniNumberFormat.getFormatNumber(items[position].price?.toDouble())
            // The stored time is scaled by 1000, so it is taken as seconds and passed on as
            // milliseconds. A record without a time shows an empty text.
            viewHolder.binding.timeText.text = items[position].time?.let { DateUtil.getTextDateTime(it * 1000) } ?: ""
        }
    }

    class ViewHolder(val binding: ItemRechargeRecordBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Renders voucher rows from PageAdapter's items. It picks which VouchersVo fields to show by a
 * single type shared by all rows. Type 1 shows a plus-signed kupon amount with start and
 * "Kadaluarsa" end dates. Type 2 shows a minus-signed left_kupon amount with the same dates. Type
 * 3 shows a minus-signed coin amount with one time. Fragments call setType before addData so new
 * rows bind in the intended form.
 */
package com.zenrivo.blackpearl.ui.myaccount.record.fragment

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemVouchersBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.VouchersVo
import com.zenrivo.blackpearl.util.DateUtil
import com.lovenovel.read.R

class VouchersAdapter : PageAdapter<VouchersVo>() {
    /**
     * One value for the whole adapter, not per item; any value other than 1, 2 or 3 leaves only
     * the setVouchers binding.
     */
    private var type: Int = 1

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemVouchersBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_vouchers,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder as ViewHolder
        holder.binding.setVouchers(items[position])
        when (type) {
            1 -> {
                holder.binding.tvContent.setText(Html.fromHtml(items.get(position).description))
                // For kupon 5 this reads "+5 Kupon".
                holder.binding.tvDetailStarCount.setText("+" + items.get(position).kupon + " Kupon")
                holder.binding.tvDetailDate.setText(DateUtil.getTextDate(items.get(position).start_time))
                holder.binding.tvDetailExDate.setText("Kadaluarsa " + DateUtil.getTextDate(items.get(position).end_time))
            }
            2 -> {
                holder.binding.tvContent.setText(Html.fromHtml(items.get(position).description))
                // For left_kupon 3 this reads "-3 Kupon".
                holder.binding.tvDetailStarCount.setText("-" + items.get(position).left_kupon + " Kupon")
                holder.binding.tvDetailDate.setText(DateUtil.getTextDate(items.get(position).start_time))
                holder.binding.tvDetailExDate.setText("Kadaluarsa " + DateUtil.getTextDate(items.get(position).end_time))
            }
            // No expiry line is written for this type, so tvDetailExDate keeps whatever the layout
            // or its binding supplies.
            3 -> {
                holder.binding.tvContent.setText(Html.fromHtml(items.get(position).description))
                holder.binding.tvDetailStarCount.setText("-" + items.get(position).coin + " Kupon")
                holder.binding.tvDetailDate.setText(DateUtil.getTextDate(items.get(position).time))
            }
        }
    }

    /**
     * Does not notify the list, so rows that are already bound keep their old form until they are
     * bound again.
     */
    fun setType(type: Int) {
        this.type = type
    }

    class ViewHolder(val binding: ItemVouchersBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    )
}

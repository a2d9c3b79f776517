/*
 * Lists payment methods in a RecyclerView, one row per method showing its name and a top icon, and
 * reports taps to a single optional listener. The list is held internally and exposed through both
 * data and getItems, which return the same instance.
 */
package com.zenrivo.blackpearl.ui.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemPaymentBinding
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList

class PayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changes made through data are not announced, so callers must call the RecyclerView notify
     * methods themselves.
     */
    private val items = ArrayList<PaymentMethodVo>()
    val data: ArrayList<PaymentMethodVo> get() = items
    private var listener: OnPaymentSelectedListener? = null

    interface OnPaymentSelectedListener {
        fun onPaymentSelected(paymentMethodVo: PaymentMethodVo)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItems(): List<PaymentMethodVo> {
        return items
    }

    class ViewHolder(val binding: ItemPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * markType 0 hides the top icon with INVISIBLE, which keeps its space, and any other value
     * shows it. Taps are ignored while no listener is set, and each tap is also passed to Sensors
     * Data click tracking.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = viewHolder as ViewHolder
        viewHolder.binding.paymentNameText.text = items[position].name
        viewHolder.binding.iconTop.visibility =
            if (items[position].markType == 0) View.INVISIBLE else View.VISIBLE
        viewHolder.binding.root.setOnClickListener { view ->
            listener?.onPaymentSelected(items[position])
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    /**
     * There is only one view type, so p1 is not read. The row is inflated without attaching it to
     * the parent, which leaves the attaching to RecyclerView.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ItemPaymentBinding>(
            LayoutInflater.from(p0.context), R.layout.item_payment, p0, false
        )

        return ViewHolder(binding)
    }

    fun setListener(listener: OnPaymentSelectedListener?) {
        this.listener = listener
    }

}

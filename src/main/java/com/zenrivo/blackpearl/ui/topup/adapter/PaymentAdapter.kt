/*
 * Displays a selectable list of payment methods, each row showing an icon chosen by the method's
 * id and either its name or its largest bonus percentage. One selected position is shared by all
 * binds; it starts at 0 and is reset by setPaymentList. Clicking a row moves the selection only
 * when a click listener is set, then rebinds every row. The selected row always shows its name
 * rather than a bonus label.
 */
package com.zenrivo.blackpearl.ui.topup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.blackpearl.util.OnItemClickListener
import com.lovenovel.read.R

import kotlin.math.ceil

class PaymentAdapter(
    private val mContext: Context,
    private var mPaymentList: List<TopUpListVo>,
    private var onItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<PaymentAdapter.PaymentHolder>() {

    private var selectedPosition: Int = 0

    /**
     * A null list keeps the current items but still resets the selection to the first row and
     * redraws all rows.
     */
    fun setPaymentList(list: List<TopUpListVo>?) {
        list?.let { mPaymentList = it }
        selectedPosition = 0
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(paymentHolder: PaymentHolder, position: Int) {
        // The listener receives the holder before the selection moves; with no listener set, a
        // click changes nothing, not even the highlight.
        paymentHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onItemClickListener?.let {
                    it.onItemClick(paymentHolder)
                    selectedPosition = position
                    // Rebinding every row is what moves the highlight, since background and label
                    // are only set inside onBindViewHolder.
                    notifyDataSetChanged()
                }
            }
        })


        // 判断item是否被选中
        if (position == selectedPosition) {
            paymentHolder.layoutView.setBackgroundResource(R.mipmap.icon_payment_selected)
        } else {
            paymentHolder.layoutView.setBackgroundResource(R.mipmap.icon_payment_unselected)
        }

        // 设置图标
        when (mPaymentList[position].id) {
            1 -> paymentHolder.iconView.setImageResource(R.mipmap.ic_pay_mode_gopay)
            6 -> paymentHolder.iconView.setImageResource(R.mipmap.ic_pay_mode_ovo)
            8 -> paymentHolder.iconView.setImageResource(R.mipmap.ic_pay_mode_google)
            10 -> paymentHolder.iconView.setImageResource(R.mipmap.ic_pay_mode_dana)
            else -> paymentHolder.iconView.setImageDrawable(null)
        }

        //设置额外赠送
        if (mPaymentList.get(position).list!!.isNotEmpty()) {
            try {
                // max starts from the first entry's give_coin / coin * 100 and rises to the
                // largest such value; entries giving 10 and 25 leave max at 25, shown as +25%.
                var max = mPaymentList.get(position).list!!.get(0).give_coin / mPaymentList.get(position).list!!.get(0).coin * 100
                mPaymentList[position].list!!.forEachIndexed { index, _ ->
                    if (max < mPaymentList[position].list!![index].give_coin / mPaymentList[position].list!![index].coin * 100) {
                        max =
                            mPaymentList[position].list!![index].give_coin / mPaymentList[position].list!![index].coin * 100
                    }
                    // The label is rewritten on every entry, so the last pass, made with the
                    // overall max, decides it; the name shows when max is not positive, the row is
                    // selected, or the id is 8.
                    if (!(max > 0) || position == selectedPosition || mPaymentList[position].id == 8) {
                        paymentHolder.nameTextView.text = mPaymentList[position].name
                        paymentHolder.ratioTextView.visibility = View.GONE
                        paymentHolder.nameTextView.visibility = View.VISIBLE
                    } else {
                        // ceil rounds a fractional max up, so 12.3 would read +13%.
                        paymentHolder.ratioTextView.text = "+" + ceil(max.toDouble()).toInt() + "%"
                        paymentHolder.nameTextView.visibility = View.GONE
                        paymentHolder.ratioTextView.visibility = View.VISIBLE
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                paymentHolder.nameTextView.text = mPaymentList[position].name
                paymentHolder.ratioTextView.visibility = View.GONE
                paymentHolder.nameTextView.visibility = View.VISIBLE
            }
        } else {
            paymentHolder.nameTextView.text = mPaymentList[position].name
            paymentHolder.ratioTextView.visibility = View.GONE
            paymentHolder.nameTextView.visibility = View.VISIBLE
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PaymentHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.payment_item, viewGroup, false)
        val holder = PaymentHolder(view)
        view.tag = holder
        return holder
    }

    override fun getItemCount(): Int = mPaymentList.size

    /**
     * Looks up the row's container, icon and two labels once, from ids in payment_item, so binds
     * need no further searches.
     */
    class PaymentHolder : RecyclerView.ViewHolder {
        val layoutView: LinearLayout
        val iconView: ImageView
        val nameTextView: RegularTextView
        val ratioTextView: RegularTextView

        constructor(itemView: View) : super(itemView) {
            layoutView = itemView.findViewById(R.id.layout_payment)
            iconView = itemView.findViewById(R.id.img_payment)
            nameTextView = itemView.findViewById(R.id.tv_payment_name)
            ratioTextView = itemView.findViewById(R.id.tv_payment_ratio)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}

/*
 * Displays one payment method as a title and icon, highlights it through setSelectedState, and
 * forwards clicks with the method to itemClickCallback. The click listener is installed only by
 * setData, so the view reports no clicks before setData runs.
 */
package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewPaymodeBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.lovenovel.read.R

class PayModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr){

    interface OnPayModeClickListener {
        fun onPayModeClick(payMode: PaymentMethodVo)
    }

    private val binding: ViewPaymodeBinding
    var itemClickCallback: OnPayModeClickListener? = null
    private var paymentMethod: PaymentMethodVo?=null


    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_paymode, this, true
        )
    }

    private fun handleClick(payModeView:PayModeView, vo: PaymentMethodVo) {
        payModeView.itemClickCallback?.onPayModeClick(vo)
    }

    /**
     * Any identify value other than the three listed, including null, falls back to
     * ic_pay_mode_google.
     */
    fun getPayModeIcon(payMode: PaymentMethodVo):Int {
         val icon: Int

         when(payMode.identify) {
            "dana" -> icon = R.mipmap.ic_pay_mode_dana
            "ovo" -> icon = R.mipmap.ic_pay_mode_ovo
            "gopay" -> icon = R.mipmap.ic_pay_mode_gopay
            else -> icon = R.mipmap.ic_pay_mode_google
         }

        return icon
    }

    /**
     * This only swaps the background; selection is not stored, so the caller tracks which view is
     * selected.
     */
    fun setSelectedState(state: Boolean) {
        if(state) {
            binding.payModeRoot.setBackgroundResource(R.drawable.bg_gift_item_selected)
        } else {
            binding.payModeRoot.setBackgroundResource(R.drawable.bg_gift_item_unselected)
        }
    }

    /**
     * In dark mode the title keeps its layout color; only the light case is recolored white.
     */
    fun updateTextColor(isDarkMode: Boolean) {
        if(!isDarkMode) {
            binding.txtPayModeTitle.setTextColor(CommonUtil.getColor(R.color.colorWhite))
        }
    }

    fun setData(payModeVo: PaymentMethodVo) {
        this.paymentMethod = payModeVo
        binding.txtPayModeTitle.text = payModeVo.name
        binding.ivPayModeIcon.setImageResource(getPayModeIcon(payModeVo))
        // Replaces any earlier listener; the callback is read at click time, so it can be set
        // after setData.
        setOnClickListener { handleClick( this, payModeVo) }
    }

}

/*
 * Shows a centred rate-us prompt that back press and outside taps do not close. The layout is
 * bound to the dialog so its buttons call onConfirmClicked and close. The window is full width
 * with 120 px of side padding and wrapped height.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.LayoutRateUsBinding
import com.lovenovel.read.R

class RateUsDialog(context: Context) : Dialog(context, R.style.Theme_Update_Dialog) {
    private var listener: RateUsDialogCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<LayoutRateUsBinding>(inflater, R.layout.layout_rate_us, null, false)
        setContentView(binding.getRoot())
        binding.setRateUs(this)
        setCancelable(false)
    }

    fun setListener(listener: RateUsDialogCallback?) {
        this.listener = listener
    }

    /**
     * Only tells the listener; the dialog stays open until close() or dismiss() is called, so the
     * listener decides when it goes away.
     */
    fun onConfirmClicked() {
        listener?.onConfirm()
    }

    /**
     * Exposed so the layout binding can dismiss the dialog.
     */
    fun close() {
        dismiss()
    }

    init {
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(120, 0, 120, 0)
        val lp = window?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    interface RateUsDialogCallback {
        fun onConfirm()
    }
}

/*
 * Shows a data-bound alert whose back press and outside taps do not close it. onCreate fills the
 * title and message views when those strings are non-empty, then binds the dialog itself into the
 * layout so the layout's buttons can reach onConfirmClicked and onCancelClicked. Each of those
 * handlers first tells the optional callback, then dismisses.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.DialogCommonAlertBinding
import com.lovenovel.read.R

class CommonAlertDialog(context: Context) : Dialog(context) {
    private var message: String? = null
    private var title: String? = null
    private var callback: CommonAlertCallback? = null
    private lateinit var binding: DialogCommonAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<DialogCommonAlertBinding>(inflater, R.layout.dialog_common_alert, null, false)
        setContentView(binding.getRoot())
        // A null or empty message leaves the layout's own text in place; the same holds for the
        // title below.
        if (!TextUtils.isEmpty(message)) {
            binding.contentView.setText(message)
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title)
        }
        // Exposes this dialog's click methods to the layout's binding expressions.
        binding.setDialog(this)
        setCancelable(false)
    }

    /**
     * The callback is told before dismiss, and a null callback just closes the dialog.
     */
    fun onConfirmClicked() {
        callback?.onConfirm()
        dismiss()
    }

    fun onCancelClicked() {
        callback?.onCancel()
        dismiss()
    }

    interface CommonAlertCallback {
        fun onConfirm()
        fun onCancel()
    }
}

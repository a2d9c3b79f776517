/*
 * Shows a centred, confirm-only delete prompt in CustomDialogStyle. The init block sizes the
 * window at construction: full width, wrapped height and 120 px of padding on each side. onCreate
 * binds the dialog into the layout so a button can call onConfirmClicked. That method notifies the
 * listener given to setListener and then closes.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewDeleteDialogBinding
import com.lovenovel.read.R

class DeleteDialog(context: Context) : Dialog(context, R.style.CustomDialogStyle) {
    private var listener: DeleteDialogCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewDeleteDialogBinding>(inflater, R.layout.view_delete_dialog, null, false)
        setContentView(binding.getRoot())
        binding.setDialog(this)
    }

    /**
     * Pass null to stop notifications; confirm still dismisses.
     */
    fun setListener(listener: DeleteDialogCallback?) {
        this.listener = listener
    }

    fun onConfirmClicked() {
        listener?.onConfirm()
        dismiss()
    }

    /**
     * Runs during construction, before onCreate, so the window layout is fixed before the dialog
     * is shown. setPadding takes raw pixels, not dp.
     */
    init {
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(120, 0, 120, 0)
        val lp = window?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    interface DeleteDialogCallback {
        fun onConfirm()
    }
}

/*
 * Shows a bottom-anchored download progress sheet that back press and outside taps do not close,
 * so the cancel button is the user's way out. The init block pins the window to the bottom at full
 * width with no padding. onCreate inflates and binds the dialog as the layout's model. setProgress
 * writes straight to the bound progress bar, and onCancelClicked tells the required listener
 * before dismissing.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewDownloadingDialogBinding
import com.lovenovel.read.R

class DownloadingDialog(context: Context, cancelable: Boolean? = true, private val listener: DownloadingDialogCallback) : Dialog(context, R.style.BottomDialogStyle) {
    private var cancelable: Boolean = true
    private lateinit var binding: ViewDownloadingDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ViewDownloadingDialogBinding>(inflater, R.layout.view_downloading_dialog, null, false)
        setContentView(binding.getRoot())
        // Lets the layout's cancel button reach onCancelClicked.
        binding.setModel(this)
        setCancelable(false)
    }

    fun onCancelClicked() {
        listener.onCancel()
        dismiss()
    }

    interface DownloadingDialogCallback {
        fun onCancel()
    }

    /**
     * Needs onCreate to have run first: binding is lateinit, so calling this before the dialog is
     * shown throws. ProgressBar clamps the value to its own 0..max range.
     */
    fun setProgress(progress: Int){
        binding.progressBar.progress = progress
    }

    init {
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        this.cancelable = cancelable!!
    }
}

/*
 * Shows a small centred loading indicator in the ProgressBar style. The init block sizes the
 * window to wrap its content. Back press and outside taps do not close it, so the code that shows
 * it must also dismiss it.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.lovenovel.read.R

class LoadingDialog(context: Context) : Dialog(context, R.style.ProgressBar) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_loading_dialog)
        setCancelable(false)
    }

    init {
        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialogWindow?.attributes
        // Sets gravity on both the window and its attributes, and wraps both width and height so
        // the dialog is only as large as its indicator.
        lp?.gravity = Gravity.CENTER
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
    }
}

/*
 * Shows a two-option dialog whose delete and report views forward taps to a Listener as onConfirm
 * and onCancel, and the dialog dismisses after either tap. Options must be set before the dialog
 * is created, because onCreate reads showFirstButton only once, when it builds the view.
 */
package com.zenrivo.blackpearl.ui.evaluation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.DeleteReportDialogBinding
import com.lovenovel.read.R

class DeleteReportDialog(context: Context) : Dialog(context) {



    private lateinit var binding: DeleteReportDialogBinding
    private var listener: Listener? = null
    private var showFirstButton: Boolean = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setShowFirstButton(show: Boolean) {
        showFirstButton = show
    }

    /**
     * The listener is optional; with none set, a tap still dismisses the dialog.
     */
    private fun bindClickListeners() {
        binding.deleteView.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        binding.reportView.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    interface Listener {
        fun onConfirm()

        fun onCancel()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.delete_report_dialog, null, false)
        setContentView(binding.root)
        binding.setDialog(this)

        // The flag can only make the delete view visible; when it is false, the layout's own
        // visibility is kept.
        if (showFirstButton) {
            binding.deleteView.visibility = View.VISIBLE
        }

        bindClickListeners()
    }

}

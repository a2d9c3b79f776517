package com.zenrivo.blackpearl.ui.customview.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Prompt with [content], a confirm button and, when [cancelText] is given, a cancel button.
 * The listener hears 2 for confirm and 1 for cancel.
 */
class CommonDialog(
    context: Context,
    content: String? = null,
    cancelText: String? = null,
    confirmText: String? = null,
    iconRes: Int = 0,
    listener: Listener? = null
) {
    private val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context).setMessage(content)
        if (iconRes != 0) {
            builder.setIcon(iconRes)
        }
        builder.setPositiveButton(confirmText) { _, _ -> listener?.onClick(2) }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText) { _, _ -> listener?.onClick(1) }
        }
        dialog = builder.create()
    }

    fun show() {
        dialog.show()
    }

    interface Listener {
        fun onClick(which: Int)
    }
}

/*
 * The buttons get text in the constructor and real click handlers in onCreate. The handlers route
 * each tap either to listener alone or, when listener is null, to a dismiss followed by callback
 * and dialogListener.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lovenovel.read.R

/**
 * Asks the user to confirm: a message, an optional title, Confirm and Cancel. The answer goes to
 * whichever of callback, listener or dialogListener is given; with callback or dialogListener the
 * dialog closes itself, with listener the listener closes it.
 */
class ConfirmDialog(
    context: Context,
    message: String?,
    title: String? = null,
    private val callback: ConfirmCallback? = null,
    private val listener: OnDialogClickListener? = null,
    private val dialogListener: DialogListener? = null
) : AlertDialog(context) {

    interface ConfirmCallback {
        fun cancel()

        fun confirm()
    }

    interface OnDialogClickListener {
        fun onSubmit(dialog: Dialog, view: View)

        fun onCancel(dialog: Dialog, view: View)
    }

    interface DialogListener {
        fun onConfirm()

        fun onCancel()
    }

    init {
        if (title != null) {
            setTitle(title)
        }
        setMessage(message)
        // Null listeners here. The real handlers go straight onto the button views in onCreate,
        // because AlertDialog only has the buttons once it is created. Those view listeners bypass
        // the dialog's own dismiss on click.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.confirm), null as DialogInterface.OnClickListener?)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), null as DialogInterface.OnClickListener?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            if (listener != null) {
                listener.onSubmit(this, view)
            } else {
                // Closes the dialog before notifying anyone. If both callback and dialogListener
                // are given, both are called.
                dismiss()
                callback?.confirm()
                dialogListener?.onConfirm()
            }
        }
        getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view ->
            if (listener != null) {
                listener.onCancel(this, view)
            } else {
                dismiss()
                callback?.cancel()
                dialogListener?.onCancel()
            }
        }
    }
}

/*
 * A fixed prompt: the message comes from a string resource, Confirm calls
 * NextClickCallback.onNextClick, and Cancel only closes the dialog.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lovenovel.read.R

/**
 * Asks before a work joins the competition; Confirm goes on through the callback.
 */
class SeasonJoinDialog(context: Context, private val callback: NextClickCallback) : AlertDialog(context) {

    init {
        setMessage(context.getString(R.string.season_join_ask))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.confirm)) { _, _ -> callback.onNextClick() }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ -> }
    }
}

/**
 * A one-method callback; in this file only SeasonJoinDialog's Confirm calls it.
 */
interface NextClickCallback {
    fun onNextClick()
}

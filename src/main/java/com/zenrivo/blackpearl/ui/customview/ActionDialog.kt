/*
 * Builds a two-item list as the dialog's content. A tap closes the dialog first and then calls
 * exactly one of the callback methods.
 */
package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.lovenovel.read.R

/**
 * Asks where a picture comes from: the camera or the album.
 */
class ActionDialog(context: Context, private val callback: ClickCallback) : AlertDialog(context) {

    interface ClickCallback {
        fun onLocal()

        fun onCamera()
    }

    init {
        val items = arrayOf(context.getString(R.string.take_photo), context.getString(R.string.choose_from_album))
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        list.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            // Position 0 is the "take photo" item and calls onCamera. The album item, and any
            // other position, calls onLocal.
            if (position == 0) callback.onCamera() else callback.onLocal()
        }
        setView(list)
    }
}

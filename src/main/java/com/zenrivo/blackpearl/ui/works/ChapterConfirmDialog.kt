/*
 * Set operationCreationVo before each show(). show copies its name into the message at that
 * moment, and Confirm passes that same object to OnActionListener.onSubmit.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lovenovel.read.R
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/**
 * Asks to go on with the chapter [operationCreationVo]; Confirm hands it to the listener.
 */
class ChapterConfirmDialog(context: Context, private val listener: OnActionListener) : AlertDialog(context) {

    interface OnActionListener {
        fun onSubmit(operationCreationVo: ArticleChapterVo)
    }

    var operationCreationVo: ArticleChapterVo? = null

    init {
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.confirm)) { _, _ ->
            operationCreationVo?.let { listener.onSubmit(it) }
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ -> dismiss() }
    }

    override fun show() {
        // Read at every show, so a dialog reused for another chapter shows that chapter's name.
        setMessage(operationCreationVo?.name)
        super.show()
    }
}

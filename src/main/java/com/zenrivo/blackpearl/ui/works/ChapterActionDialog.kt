package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lovenovel.read.R
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/** The three actions offered on a chapter: edit (left), delete, preview (right). */
interface DialogActionListener {
    fun onLeft()

    fun onDelete()

    fun onRight()
}

/**
 * Offers the actions of [DialogActionListener] on the chapter [cvo].
 */
class ChapterActionDialog(context: Context, private val listener: DialogActionListener) : AlertDialog(context) {
    var cvo: ArticleChapterVo? = null

    init {
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.write)) { _, _ -> listener.onLeft() }
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.delete)) { _, _ -> listener.onDelete() }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.read_chapter)) { _, _ -> listener.onRight() }
    }

    override fun show() {
        setTitle(cvo?.name)
        super.show()
    }
}

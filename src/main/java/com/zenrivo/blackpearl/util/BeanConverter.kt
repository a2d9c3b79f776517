package com.zenrivo.blackpearl.util

import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.ui.model.NovelVo

object BeanConverter {
    fun bookToHistory(book:NovelVo): HistoryEntity {
        // The seventh argument is the current wall-clock time in milliseconds. A signed-in reader's
        // entry gets owner 1, as the history screen lists them; a guest's keeps 0.
        return HistoryEntity(book.id, book.name, book.authorName,book.typeName, book.brief, book.coverUrl, System.currentTimeMillis(),wordCount = book.wordCount,
            owner = if (SPUtils.isVisitor(MyApplication.instance, true)) 0L else 1L)
    }


    fun historyToBook(history: HistoryEntity): NovelVo {
        // Only these fields come back; everything else keeps NovelVo's defaults.
        var book = NovelVo()
        book.authorName = history.authorName
        book.brief = history.brief
        book.coverUrl = history.coverUrl
        book.id = history.id
        book.name = history.name
        book.typeName = history.typeName
        book.wordCount=history.wordCount
        return book
    }
}

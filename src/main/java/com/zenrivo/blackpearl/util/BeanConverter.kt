package com.zenrivo.blackpearl.util

import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.ui.model.NovelVo

object BeanConverter {
    fun bookToHistory(book:NovelVo): HistoryEntity {
        // The seventh argument is the current wall-clock time in milliseconds.
        return HistoryEntity(book.id, book.name, book.authorName,book.typeName, book.brief, book.coverUrl, System.currentTimeMillis(),wordCount = book.wordCount)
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

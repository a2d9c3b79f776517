package com.zenrivo.blackpearl.ui.customview.listener

import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/**
 * What the recycle bin's list asks its screen to do.
 */
interface RecyclebinEventListener {
    fun reloadChapters()

    fun restoreChapter(chapter: ArticleChapterVo)
}

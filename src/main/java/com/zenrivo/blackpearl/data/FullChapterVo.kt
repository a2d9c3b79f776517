package com.zenrivo.blackpearl.data

import com.zenrivo.blackpearl.ui.model.ChapterVoModel

/**
 * Groups a chapter model with two nullable text fields, content and shortContent.
 */
class FullChapterVo {
    var chapterVo: ChapterVoModel? = null
    var content: String? = null
    var shortContent: String? = null
}

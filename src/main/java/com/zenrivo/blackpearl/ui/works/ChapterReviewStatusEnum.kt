package com.zenrivo.blackpearl.ui.works

/**
 * Review status of a writer's chapter (ArticleChapterVo.status): 1 under review, 2 published.
 */
enum class ChapterReviewStatusEnum(val code: Int) {
    PUBLISH(2)
}

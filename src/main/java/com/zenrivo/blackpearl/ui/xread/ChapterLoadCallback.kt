/*
 * Handles an online chapter load. On success the chapter is attached to the optional full chapter
 * holder and passed to the view model with the requested id. On failure the error is handled and
 * logged, and errorLive becomes true.
 */
package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.data.FullChapterVo
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LoGUtil

class ChapterLoadCallback(private val vo: FullChapterVo?, private val model: XReadViewModel, private val chapterId: Long?) : BaseRepository.CommonCallback<ChapterVoModel> {
    override fun onLoaded(model: ChapterVoModel?) {
        vo?.chapterVo = model
        this.model.onChapterLoaded(model!!, chapterId, true)
    }

    override fun onError(e: Throwable?) {
        ExceptionHandler.handleException(e)
        LoGUtil.e("====getChapterByIdOnline ====failed====msg=")
        this.model.errorLive.value = true
    }
}

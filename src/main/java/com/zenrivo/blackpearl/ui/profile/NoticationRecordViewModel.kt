/*
 * Loads notices one page of ten at a time through a lazily created CommentRepository and publishes
 * each page to notices. The page counter advances only after a successful load, so a failed call
 * retries the same page.
 */
package com.zenrivo.blackpearl.ui.profile

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.evaluation.CommentRepository
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.NoticeVo

class NoticationRecordViewModel : BaseViewModel() {

    /**
     * Discards both the result and any error of a fire-and-forget call.
     */
    class EmptyCommentCallback : BaseRepository.CommonCallback<CommentResultVo> {
        override fun onLoaded(result: CommentResultVo) {

        }

        override fun onError(throwable: Throwable) {

        }
    }

    var page = 1

    val notices = MutableLiveData<List<NoticeVo>>()

    private val repo: CommentRepository by lazy {
        CommentRepository().also {
            repositories.add(it)
        }
    }

    fun loadNotices() {
        repo.fetchNotices(page, 10, object :
            BaseRepository.CommonCallback<List<NoticeVo>> {
            override fun onLoaded(result: List<NoticeVo>) {
                page++
                notices.value = result
            }

            override fun onError(throwable: Throwable) {
                // Observers receive null instead of a list on failure, and the error then goes to
                // ExceptionHandler.
                notices.value = null
                ExceptionHandler.handleException(throwable)
            }
        })
    }

    fun markAllRead() {
        repo.markNoticesRead(EmptyCommentCallback())
    }
}

/*
 * Pages through a work's trashed chapters ten at a time and restores chapters from the trash.
 * Loaded pages pile up in chapters, which is cleared when page 1 comes back, and the whole list is
 * posted each time. Restoring a chapter resets page to 1 and reloads, so the list no longer shows
 * the restored chapter. page advances only on success, so a failed page is asked for again on the
 * next call.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

/**
 * A work's deleted chapters, ten a page: chapterListData holds all pages loaded so far, lastPage
 * tells whether the last one came short, emptyData whether the bin is empty.
 */
class WorksRecylebinViewModel : BaseViewModel() {
    val chapterListData = MutableLiveData<List<ArticleChapterVo>>()
    val emptyData = MutableLiveData<Boolean>()
    /**
     * True once a page came back with fewer than ten rows, or once a load failed. The caller
     * checks it before asking for more.
     */
    var lastPage = false

    private var page = 1
    /**
     * The same list instance is posted every time, so observers receive all chapters loaded so far
     * rather than only the newest page.
     */
    private val chapters = ArrayList<ArticleChapterVo>()
    private val disposable = CompositeDisposable()
    private val chapterService: ArticleChapterService by lazy {
        RetrofitFactory.createRestService(ArticleChapterService::class.java)
    }

    fun loadChapters(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Long>>()
        val query = PagerQuery<Long>()
        query.setCurrent(page)
        query.setPageSize(10)
        query.setData(workId)
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(chapterService.getChapterListFromTrash(requestBean), requestBean.reqId, "getchapterlistfromtrash")
            .subscribe({
                // Cleared inside the success callback rather than before the request, so the old
                // list stays on screen until the first page arrives.
                if (page == 1) {
                    chapters.clear()
                }
                page++
                val list = it.list ?: ArrayList()
                chapters.addAll(list)
                lastPage = list.size < 10
                emptyData.value = chapters.isEmpty()
                chapterListData.value = chapters
            }, {
                // On failure the current list is posted again and paging stops, keeping what was
                // already shown. emptyData is not touched.
                lastPage = true
                chapterListData.value = chapters
            }))
    }

    /**
     * Takes the chapter out of the bin, then reloads the bin from its first page.
     */
    fun restoreChapter(workId: Long, chapterId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        disposable.add(RxUtil.wrapRestCall(chapterService.restoreChapterFromTrash(requestBean), requestBean.reqId, "restorechapterfromtrash")
            .subscribe({ reloadFirstPage(workId) }, {
                // A SuccessException still means the chapter was restored. Any other error leaves
                // the list as it was, with no reload.
                if (it is SuccessException) {
                    reloadFirstPage(workId)
                }
            }))
    }

    private fun reloadFirstPage(workId: Long) {
        page = 1
        loadChapters(workId)
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

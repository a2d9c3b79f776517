/*
 * Every call here is an Rx request kept in disposable, which onCleared disposes. The class is open
 * and shares disposable and chapterService so that subclasses can add requests the same way. For
 * paging, callers first call loadState(1), which sets page and posts Start, then call pageQuery
 * once per page. Only a successful page advances page, so after a failure the next pageQuery
 * fetches the same page again. publishChapter posts nothing and only shows a toast.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lovenovel.read.R
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novelme.author.api.param.DraftChapterQuery
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.service.ConfigService
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

/**
 * The works screens' shared state: the studio settings (kept in AppConfig once loaded, then
 * posted to chapterLiveData) and the request status; and a work's chapters, ten a page, each page
 * posted to chapterList() and then LoadState.Success to loadStatus().
 */
open class WorksChapterManageViewModel : BaseViewModel() {
    val chapterLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Status?>()

    protected val disposable = CompositeDisposable()
    /**
     * Created on first use and shared by all chapter requests, including those of subclasses.
     */
    protected val chapterService: ArticleChapterService by lazy {
        RetrofitFactory.createRestService(ArticleChapterService::class.java)
    }
    /**
     * Holds only the latest page, not the whole list, so an observer has to append each page to
     * the rows it already shows.
     */
    private val chapters = MutableLiveData<List<ArticleChapterVo>?>()
    private val status = MutableLiveData<LoadState>()
    /** The page the next pageQuery fetches. */
    private var page = 1

    fun chapterList(): LiveData<List<ArticleChapterVo>?> = chapters

    fun loadStatus(): LiveData<LoadState> = status

    /** Starts the list over: the next pageQuery fetches page [pageSize] (the callers pass 1). */
    fun loadState(pageSize: Int) {
        page = pageSize
        status.value = LoadState.Start
    }

    fun pageQuery(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<DraftChapterQuery>>()
        val query = PagerQuery<DraftChapterQuery>()
        query.setCurrent(page)
        // Ten rows a page, so page 3 covers rows 21 to 30.
        query.setPageSize(10)
        val chapterQuery = DraftChapterQuery()
        chapterQuery.novelId = workId
        query.setData(chapterQuery)
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(chapterService.getAllChapterByArticleId(requestBean), requestBean.reqId, "getallchapterbyarticleid")
            .subscribe({
                // Advanced before posting, so an observer that asks for the next page right away
                // gets page 2 after page 1.
                page++
                chapters.value = it.list ?: ArrayList()
                status.value = LoadState.Success
            }, {
                status.value = LoadState.Fail(it)
            }))
    }

    fun publishChapter(workId: Long, chapterId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        disposable.add(RxUtil.wrapRestCall(chapterService.releaseChapter(requestBean), requestBean.reqId, "releasechapter")
            .subscribe({}, {
                if (it is SuccessException) {
                    Toaster.toast(CommonUtil.getString(R.string.chapter_publish_success))
                } else {
                    // An error without a message falls back to the generic load-failed text.
                    Toaster.toast(it.message ?: CommonUtil.getString(R.string.load_failed))
                }
            }))
    }

    fun loadConfiguration() {
        val service = RetrofitFactory.createRestService(ConfigService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        statusLiveData.value = Status.LOADING
        disposable.add(RxUtil.wrapRestCall(service.getConfiguration(requestBean), requestBean.reqId, "getconfiguration")
            .subscribe({
                // Stored before the status changes, so an observer that sees SUCCESS can already
                // read AppConfig.configurationVo.
                AppConfig.configurationVo = it
                statusLiveData.value = Status.SUCCESS
                chapterLiveData.value = it
            }, {
                statusLiveData.value = Status.FAILED
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

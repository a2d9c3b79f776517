/*
 * Loads a work's draft chapters one page at a time and deletes the drafts the user picks. Each
 * page goes to draftsLiveData and each deletion's outcome to deleteLiveData. The caller owns
 * paging: loadDrafts reads page but never changes it, so the screen has to advance or reset page
 * before each call. All requests sit in one CompositeDisposable, which onCleared disposes.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.param.DraftChapterQuery
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

/**
 * A work's draft chapters, ten a page (page is the one loadDrafts fetches), and their deletion.
 */
class WorksDraftViewModel : BaseViewModel() {

    /**
     * lastPage is true when a page holds fewer than ten rows. A page of 7 ends the list, but a
     * page of exactly 10 does not, even if nothing follows it.
     */
    class DraftPage(val records: List<ArticleChapterVo>, val lastPage: Boolean)

    var page = 1

    private val draftsLiveData = MutableLiveData<DraftPage>()
    private val deleteLiveData = MutableLiveData<Boolean>()
    private val disposable = CompositeDisposable()
    private val chapterService: ArticleChapterService by lazy {
        RetrofitFactory.createRestService(ArticleChapterService::class.java)
    }

    fun getDraftsLiveData(): LiveData<DraftPage> = draftsLiveData

    fun getDeleteLiveData(): LiveData<Boolean> = deleteLiveData

    fun loadDrafts(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<DraftChapterQuery>>()
        val query = PagerQuery<DraftChapterQuery>()
        query.setCurrent(page)
        query.setPageSize(10)
        val draftQuery = DraftChapterQuery()
        draftQuery.novelId = workId
        query.setData(draftQuery)
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(chapterService.getAllOnDraftChapterList(requestBean), requestBean.reqId, "getallondraftchapterlist")
            .subscribe({
                // A null list from the server is treated as an empty page, which is also short and
                // so marks the last page.
                val list = it.list ?: ArrayList()
                draftsLiveData.value = DraftPage(list, list.size < 10)
            }, {
                // A failed load posts an empty last page, so the list stops asking for more
                // instead of retrying.
                draftsLiveData.value = DraftPage(ArrayList(), true)
            }))
    }

    fun deleteDrafts(ids: List<Long?>) {
        val requestBean = RequestBeanMaker.getRequestBean<List<Long>>()
        // Null ids are dropped before sending. A list of only nulls sends an empty list.
        requestBean.setParam(ids.filterNotNull())
        disposable.add(RxUtil.wrapRestCall(chapterService.deleteChapterList(requestBean), requestBean.reqId, "deletechapterlist")
            .subscribe({ deleteLiveData.value = true }, {
                // A SuccessException means the server took the deletion, so it posts true just
                // like a normal answer.
                if (it is SuccessException) {
                    deleteLiveData.value = true
                } else {
                    deleteLiveData.value = false
                }
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

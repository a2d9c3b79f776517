/*
 * Loads one chapter for preview. It fetches the detail first, then downloads the text on an io
 * thread from the draft address, or else the published one. The text is stored in content before
 * the detail is posted, so an observer of chapterData can read content right away. Any failure,
 * whether of the detail call or of the download, posts null, and the loading indicator covers the
 * whole chain.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.vo.ArticleChapterDetailVo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The chapter preview's data: the chapter's detail, or null when it could not be loaded, and its
 * text, set before the detail is posted.
 */
class WorksViewModel : BaseViewModel() {
    val chapterData = MutableLiveData<ArticleChapterDetailVo?>()
    var content: String = ""

    private val disposable = CompositeDisposable()
    private val chapterService: ArticleChapterService by lazy {
        RetrofitFactory.createRestService(ArticleChapterService::class.java)
    }

    fun loadChapter(workId: Long, chapterId: Long) {
        showLoading()
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        disposable.add(RxUtil.wrapRestCall(chapterService.getChapterDetailById(requestBean), requestBean.reqId, "getchapterdetailbyid")
            .observeOn(Schedulers.io())
            .map { Pair(it, downloadChapterText(it.draftContentUrl ?: it.contentUrl)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                content = it.second
                chapterData.value = it.first
            }, {
                hideLoading()
                // Null is the failure signal. content is not reset, so it still holds the text of
                // the last chapter that loaded.
                chapterData.value = null
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.vo.ArticleChapterDetailVo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The chapter preview's data: the chapter's detail, or null when it could not be loaded, and its
 * text, set before the detail is posted.
 */
class WorksViewModel : BaseViewModel() {
    val chapterData = MutableLiveData<ArticleChapterDetailVo?>()
    var content: String = ""

    private val disposable = CompositeDisposable()
    private val client = OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build()
    private val chapterService: ArticleChapterService by lazy {
        RetrofitFactory.createRestService(ArticleChapterService::class.java)
    }

    fun loadChapter(workId: Long, chapterId: Long) {
        showLoading()
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        disposable.add(RxUtil.wrapRestCall(chapterService.getChapterDetailById(requestBean), requestBean.reqId, "getchapterdetailbyid")
            .observeOn(Schedulers.io())
            .map { Pair(it, download(it.draftContentUrl ?: it.contentUrl)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                content = it.second
                chapterData.value = it.first
            }, {
                hideLoading()
                chapterData.value = null
            }))
    }

    private fun download(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IllegalStateException("HTTP " + it.code())
            return it.body()!!.string()
        }
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

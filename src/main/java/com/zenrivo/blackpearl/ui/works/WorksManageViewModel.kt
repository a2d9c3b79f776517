/*
 * Backs the management screen of one work with three ArticleService requests: the work's detail,
 * whether it qualifies for a charge application, and its sign application. Only loadArticleDetail
 * drives status, moving it from LOADING to SUCCESS or FAILED, while all three post their throwable
 * on error. signStatus needs a loaded detail: it copies the returned sign status into the held
 * ArticleVo and posts that same object again.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.service.ArticleService
import com.zenrivo.novelme.author.api.vo.ArticleVo
import com.zenrivo.novelme.author.api.vo.EnumResultVo
import io.reactivex.disposables.CompositeDisposable

/**
 * One work of the writer: its detail (workDetail, with the loading status), whether it may apply
 * for payment (chapterNums: the server's verdict, code 0 = it may), and its sign application,
 * whose answer updates the detail. Failed requests post their error.
 */
class WorksManageViewModel : BaseViewModel() {
    val workDetail = MutableLiveData<ArticleVo?>()
    val status = MutableLiveData<Status?>()
    val chapterNums = MutableLiveData<EnumResultVo?>()
    val error = MutableLiveData<Throwable?>()

    private val disposable = CompositeDisposable()
    private val service: ArticleService by lazy {
        RetrofitFactory.createRestService(ArticleService::class.java)
    }

    fun loadArticleDetail(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(workId)
        // Set before the request so the screen can show progress. This is the only status update
        // made outside a callback.
        status.value = Status.LOADING
        disposable.add(RxUtil.wrapRestCall(service.getNovelDetailById(requestBean), requestBean.reqId, "getnoveldetailbyid")
            .subscribe({
                workDetail.value = it
                status.value = Status.SUCCESS
            }, {
                status.value = Status.FAILED
                error.value = it
            }))
    }

    fun loadPayConfig(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(workId)
        // The verdict is posted as it comes; the observer reads its code.
        disposable.add(RxUtil.wrapRestCall(service.isSatisfyApplyCharge(requestBean), requestBean.reqId, "issatisfyapplycharge")
            .subscribe({ chapterNums.value = it }, { error.value = it }))
    }

    fun signStatus(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(workId)
        disposable.add(RxUtil.wrapRestCall(service.applySign(requestBean), requestBean.reqId, "applysign")
            .subscribe({
                // If the detail has not loaded yet the answer is dropped, because there is no
                // object to update.
                val detail = workDetail.value
                if (detail != null) {
                    detail.signApplyStatus = it.signApplyStatus
                    // Posting the same changed instance still notifies observers, because setValue
                    // dispatches even when the value is the same object.
                    workDetail.value = detail
                }
            }, { error.value = it }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

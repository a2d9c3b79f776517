/*
 * Sends a work's charge application with its outline, planned word count and contact address, and
 * posts the outcome on applyResult. The request goes through RxUtil.wrapRestCall into a
 * CompositeDisposable, and onCleared disposes it so no callback reaches a cleared model.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.param.ApplyChargeParam
import com.zenrivo.novelme.author.api.service.ArticleService
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends a work's charge application; the result is true once the server has taken it.
 */
class WorksChargeApplyViewModel : BaseViewModel() {
    /**
     * Null until the first application answers. An error that is a SuccessException posts true;
     * any other error posts false.
     */
    private val applyResult = MutableLiveData<Boolean?>()

    private val disposable = CompositeDisposable()
    /**
     * Built on first use, so no service exists until an application is sent.
     */
    private val articleService: ArticleService by lazy {
        RetrofitFactory.createRestService(ArticleService::class.java)
    }

    fun applyResult(): LiveData<Boolean?> = applyResult

    fun applyChargeStatus(workId: Long, outline: String, words: Long, address: String) {
        val requestBean = RequestBeanMaker.getRequestBean<ApplyChargeParam>()
        val param = ApplyChargeParam()
        param.articleId = workId
        param.outline = outline
        param.planWordCount = words
        param.contact = address
        requestBean.setParam(param)
        // Both callbacks hide the loading indicator before they post, so it goes away whether the
        // call succeeds or fails.
        showLoading()
        disposable.add(RxUtil.wrapRestCall(articleService.applyCharge(requestBean), requestBean.reqId, "applycharge")
            .subscribe({
                hideLoading()
                applyResult.value = true
            }, {
                hideLoading()
                applyResult.value = it is SuccessException
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}

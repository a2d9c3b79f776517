/*
 * Fetches the in-app pop-up dialog list from a REST service that is built lazily on first use, and
 * reports the outcome through a callback. fetchDialogInfo wraps the call with RxUtil under the
 * request's reqId and adds the subscription to the inherited disposable. A successful response
 * goes to onDialogInfoLoaded and an error goes to onDialogInfoError.
 */
package com.zenrivo.blackpearl.inapp.dialog.repository

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.inapp.dialog.model.AppPopDialogDataBean
import com.zenrivo.blackpearl.inapp.dialog.model.AppPopDialogResultData
import com.zenrivo.blackpearl.inapp.other.service.InAppDailogService
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.util.LogUtils

class InAppDialogRepository : BaseRepository() {

    private val service: InAppDailogService by lazy {
        RetrofitFactory.createRestService(InAppDailogService::class.java)
    }

    fun fetchDialogInfo(callback: CommonCallback<List<AppPopDialogDataBean>>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(RxUtil.wrapRestCall(
            service.getNewPopUpDialogInfo(requestBean),
            requestBean.reqId,
            "getDialogInfo"
        ).subscribe({
            onDialogInfoLoaded(callback, it)
        }, {
            onDialogInfoError(callback,it)
        }))
    }

    /**
     * When result.data is null, neither onLoaded nor onError is called, so a caller waiting on the
     * callback gets no reply for that request.
     */
    private fun onDialogInfoLoaded(
        callback: CommonCallback<List<AppPopDialogDataBean>>,
        result: AppPopDialogResultData
    ) {
        // Only deliver when the response carries data
        result.data?.let {
            callback.onLoaded(it)
        }
    }
    private fun onDialogInfoError(callback: CommonCallback<List<AppPopDialogDataBean>>, e: Throwable) {
        e.printStackTrace()
        LogUtils.e("InAppDialogManage error1111 =====${Unit}")
        callback.onError(e)
    }
}

/*
 * Sends a list of ids to HistoryService.getShieldHistory and hands the list of ids it returns to
 * the callback, keeping the subscription in the inherited disposable.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.HistoryService

class HistoryRepo : BaseRepository() {
    private val historyService by lazy {
        RetrofitFactory.createRestService(HistoryService::class.java)
    }

    fun getShieldHistory(ids: List<Long>, callback: CommonCallback<List<Long>>) {
        val requestBean = RequestBeanMaker.getRequestBean<List<Long>>()
        // The ids go through unchanged as the request param, and the call is tagged "removeBook"
        // for RxUtil.
        requestBean.param = ids
        val observable = historyService.getShieldHistory(
            requestBean
        )
        disposable.add(RxUtil.wrapRestCall(observable, requestBean.reqId, "removeBook")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                }))
    }
}

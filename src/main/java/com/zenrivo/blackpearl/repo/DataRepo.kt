/*
 * Sends user activity and app data to the server through two lazily created services: DataService
 * for action events and the installed-app list, and DataEvenService for the rating-dialog record.
 * Each call builds a request bean, wraps the call with wrapRestCall and adds the subscription to
 * the inherited disposable. actionEvent and PutRateDialogNumber discard both result and error, and
 * only saveUserAppData reports back through a callback.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil.wrapRestCall
import com.zenrivo.blackpearl.service.DataEvenService
import com.zenrivo.blackpearl.ui.model.RateNumberQuery
import com.zenrivo.novel.server.api.query.ActionEventQuery
import com.zenrivo.novel.server.api.query.UserAppQuery
import com.zenrivo.novel.server.api.service.DataService

class DataRepo : BaseRepository() {


    private val dataService by lazy {
        RetrofitFactory.createRestService(DataService::class.java)
    }
    private val dataEvenService by lazy {
        RetrofitFactory.createRestService(DataEvenService::class.java)
    }


    /**
     * Fire-and-forget: the empty error handler swallows failures, so callers never learn whether
     * the event was sent.
     */
    fun actionEvent(actionEventQuery: ActionEventQuery) {
        val params = RequestBeanMaker.getRequestBean<ActionEventQuery>()
        params.setParam(actionEventQuery)
        disposable.add(
                dataService.actionEvent(params)
                        .wrapRestCall(params.reqId, "actionEvent")
                        .subscribe({
                            // 记录action埋点不回调
                        }, {

                        })
        )
    }


    /**
     * Sends the whole list as one request param. Either a normal result or a SuccessException
     * gives onLoaded(true), and any other error goes only to onError.
     */
    fun saveUserAppData(appList: List<UserAppQuery>, callback: CommonCallback<Boolean>) {
        val param = RequestBeanMaker.getRequestBean<List<UserAppQuery>>()
        param.setParam(
                appList
        )
        disposable.add(
                dataService.saveUserAppData(param)
                        .wrapRestCall(param.reqId, "saveUserAppData")
                        .subscribe({
                            callback.onLoaded(true)
                        }, {
                            if (it is SuccessException) {//SuccessException 视为成功
                                callback.onLoaded(true)
                            }else{
                                callback.onError(it)
                            }

                        })
        )
    }


    /**
     * Wraps gradeId as the query's grade_id and posts it under the label "addgraderecord". There
     * is no callback, and errors are dropped by the empty handler.
     */
    fun PutRateDialogNumber(gradeId: Int){
        val params = RequestBeanMaker.getRequestBean<RateNumberQuery>()
        val queryRate = RateNumberQuery()

        queryRate.grade_id = gradeId

        params.setParam(
            queryRate
        )

        disposable.add(
            dataEvenService.putRateDialogNumber(params)
                .wrapRestCall(params.reqId, "addgraderecord")
                .subscribe({
                }, {

                })

        )

    }

}

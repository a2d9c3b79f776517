/*
 * Fetches the available payment methods for a gift type and a location and returns the list
 * through a CommonCallback. The shorter overload fills in novelId as 0 and delegates to the full
 * one. The full one builds a NewPayListQuery, wraps the call with RxUtil.wrapRestCall and keeps
 * the subscription in the inherited disposable.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.OrderService
import com.zenrivo.novel.server.api.query.NewPayListQuery
import com.zenrivo.novel.server.api.vo.PaymentMethodVo

/**
 * 用户支付请求 Repo
 */
class PaymentMethodsRepo : BaseRepository() {
    /**
     * Four integer codes, 1 to 4, shared through the companion object. They are declared var, so
     * their values can be reassigned.
     */
    companion object {
        var PAY_POS_READ = 1
        var PAY_POS_USER = 2
        var PAY_POS_POPUP = 3
        var PAY_POS_REWARD = 4
    }


    private val orderService by lazy {
        RetrofitFactory.createRestService(OrderService::class.java)
    }

    fun getAllPaymentMethods(
        giftType: String,
        location: Long,
        callback: CommonCallback<List<PaymentMethodVo>>
    ) {
        // Passing 0 means this overload always sends a novel id, never null.
        getAllPaymentMethods(0, giftType, location, callback)
    }

    fun getAllPaymentMethods(
        novelId: Long?,
        giftType: String,
        location: Long,
        callback: CommonCallback<List<PaymentMethodVo>>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<NewPayListQuery>()
        val param = NewPayListQuery().apply {
            // novelId can still be null when a caller uses this overload directly.
            this.novelId = novelId
            type = giftType
            this.location = location
        }
        requestBean.param = param
        disposable.add(
            RxUtil.wrapRestCall(
                orderService.getAllPaymentMethods(requestBean),
                requestBean.reqId,
                "getAllPaymentMethods"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                // Failures reach only onError, and no empty list is delivered in that case.
                callback.onError(it)
            })
        )
    }

}

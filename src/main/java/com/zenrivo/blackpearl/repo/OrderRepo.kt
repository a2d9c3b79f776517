/*
 * Sends the user's order and payment requests to the server through a Retrofit OrderService and
 * returns the results through CommonCallback. Each method gets a request bean from
 * RequestBeanMaker and sets its param. It then passes the service call, the bean's reqId and a
 * text tag to RxUtil.wrapRestCall, subscribes, and adds the subscription to the inherited
 * disposable. The methods differ mainly in their param type and in how an error reaches the
 * callback. Some report it through onError, the order status check turns it into false, the record
 * pages send null before the error, and the Google Play notice treats a SuccessException as
 * success.
 */
package com.zenrivo.blackpearl.repo

import com.android.billingclient.api.Purchase
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.OrderService
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.novel.server.api.query.DanaChargeQuery
import com.zenrivo.novel.server.api.query.GooglePlayInappCallbackQuery
import com.zenrivo.novel.server.api.query.GopayChargeParam
import com.zenrivo.novel.server.api.query.XenditFPCParam
import com.zenrivo.novel.server.api.vo.OrderRecordVo
import com.zenrivo.novel.server.api.vo.OrderStatusVo
import com.zenrivo.novel.server.api.vo.XenditFPCBean
import com.zhexinit.ov.common.query.PagerQuery

class OrderRepo : BaseRepository() {
    /**
     * The lazy delegate creates the service on the first request made through this repo instance,
     * not when the repo is constructed.
     */
    private val orderService by lazy {
        RetrofitFactory.createRestService(OrderService::class.java)
    }

    /**
     * Asks the server for a GoPay charge on orderNo and passes the returned string to onLoaded.
     * The notify value travels in the param's callBack field, and any failure goes to onError.
     */
    fun createPayDeepLink(orderNo: String, notify: String, callback: CommonCallback<String>) {
        val requestBean = RequestBeanMaker.getRequestBean<GopayChargeParam>()
        val param = GopayChargeParam().apply {
            orderId = orderNo
            callBack = notify
        }
        // The param has to be set before the service call is built, because the call takes the
        // whole bean.
        requestBean.param = param
        // The subscription is kept in the inherited disposable container rather than being left to
        // this method's scope.
        disposable.add(
            RxUtil.wrapRestCall(
                orderService.midtransGopayCharge(requestBean),
                requestBean.reqId,
                "midtransGopayCharge"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Same flow as createPayDeepLink, but for a Dana charge. The order number goes into orderSn
     * and notify goes into redirectUrl.
     */
    fun createXenditDanaCharge(orderNo: String, notify: String, callback: CommonCallback<String>) {
        val requestBean = RequestBeanMaker.getRequestBean<DanaChargeQuery>()
        val param = DanaChargeQuery().apply {
            orderSn = orderNo
            redirectUrl = notify
        }
        requestBean.param = param
        disposable.add(
            RxUtil.wrapRestCall(
                orderService.xenditDanaCharge(requestBean),
                requestBean.reqId,
                "midtransGopayCharge"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Fetches the order's paid state as a Boolean. A failed request is reported as
     * onLoaded(false), never through onError, so the caller gets the same value for an unpaid
     * order and for a failure.
     */
    fun getOrderPayState(orderNo: String, callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        // The order number is the whole param, with no query object around it.
        requestBean.param = orderNo
        disposable.add(RxUtil.wrapRestCall(orderService.getOrderStatus(requestBean), requestBean.reqId, "getOrderStatus")
            .subscribe({
            callback.onLoaded(it)
        }, {
            callback.onLoaded(false)
        }))
    }

    /**
     * 充值明细
     */
    fun getOrderRecord(page: Int,  callback: CommonCallback<List<OrderRecordVo>>) {
        // Requests one page of top-up records. The page number goes into current, and the page
        // size always comes from Constant.PAGE_SIZE.
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val param = PagerQuery<Void>().apply {
            current = page
           pageSize = Constant.PAGE_SIZE
        }
        requestBean.param = param
        disposable.add(RxUtil.wrapRestCall(orderService.getOrderRecord(requestBean), requestBean.reqId, "getOrderRecord")
            .subscribe({
                callback.onLoaded(it)
            }, {
                // On failure the callback gets null first and then the error, so onLoaded runs on
                // both paths and must accept null.
                callback.onLoaded(null)
                callback.onError(it)
            }))
    }

    fun getUserPreviousOrders(callback: CommonCallback<List<OrderStatusVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<Int>()
        // The Int param is set to null explicitly, so only the bean itself is sent.
        requestBean.param = null
        disposable.add(RxUtil.wrapRestCall(orderService.getUserPreviousOrders(requestBean), requestBean.reqId, "getUserPreviousOrders")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }))
    }

    /**
     * 获取vip 明细
     */

    fun getVIPOrderRecord(page: Int,  callback: CommonCallback<List<OrderRecordVo>>){
        // Same paging and error handling as getOrderRecord, but the request goes to the VIP record
        // endpoint.
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val param = PagerQuery<Void>().apply {
            current = page
            pageSize = Constant.PAGE_SIZE
        }
        requestBean.param = param
        disposable.add(RxUtil.wrapRestCall(orderService.getVipOrderRecord(requestBean), requestBean.reqId, "getOrderRecord")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onLoaded(null)
                callback.onError(it)
            }))

    }

    /**
     * Reports a Google Play in-app purchase to the server. It sends the purchase's signature, its
     * original JSON and the app's order number.
     */
    fun notifyGpInApp(orderNo: String, purchase: Purchase, callback: CommonCallback<Void>) {
        val requestBean = RequestBeanMaker.getRequestBean<GooglePlayInappCallbackQuery>()
        requestBean.param = GooglePlayInappCallbackQuery().apply {
            dataSignature = purchase.signature
            purchaseData = purchase.originalJson
            this.orderNo = orderNo
        }
        disposable.add(
            RxUtil.wrapRestCall(
                orderService.notifyGpInapp(requestBean),
                requestBean.reqId,
                "gpInapp"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                // A SuccessException counts as success here. onLoaded(null) runs instead of
                // onError, which fits the Void result type.
                if (it is SuccessException) {
                    callback.onLoaded(null)
                } else {
                    callback.onError(it)
                }
            })
        )
    }

    /**
     * 创建 Fixed Payment Code
     */
    fun xenditCreateFPC(orderNo: String, callback: CommonCallback<XenditFPCBean>) {
        // Requests a Xendit fixed payment code for the order. The email in the param is a fixed
        // literal, not a value taken from the caller.
        val requestBean = RequestBeanMaker.getRequestBean<XenditFPCParam>()
        requestBean.param = XenditFPCParam().apply {
            this.orderNo = orderNo
            email = "buyer@example.com"
        }
        disposable.add(
            RxUtil.wrapRestCall(
                orderService.xenditCreateFPC(requestBean),
                requestBean.reqId,
                "xenditCreateFPC"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

}

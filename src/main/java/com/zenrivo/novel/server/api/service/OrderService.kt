/*
 * Retrofit POST calls under order/ and notify/ for payment method lists, order records and status,
 * purchase callbacks and charge requests for several payment providers. Most calls send a
 * RequestBean body and emit a ResponseBean, but three send no body: notifyPaysdk,
 * doMidtransCallback and charge. The last two also skip ResponseBean, one exposing Retrofit's
 * Response and one decoding a bare String.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.DanaChargeQuery
import com.zenrivo.novel.server.api.query.GooglePlayInappCallbackQuery
import com.zenrivo.novel.server.api.query.GopayChargeParam
import com.zenrivo.novel.server.api.query.NewPayListQuery
import com.zenrivo.novel.server.api.query.OvoChargeParam
import com.zenrivo.novel.server.api.query.PayListQuery
import com.zenrivo.novel.server.api.query.XenditFPCParam
import com.zenrivo.novel.server.api.vo.OrderRecordVo
import com.zenrivo.novel.server.api.vo.OrderStatusVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo
import com.zenrivo.blackpearl.util.ResultEnum
import com.zenrivo.novel.server.api.vo.XenditFPCBean
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderService {
    @POST("order/getPaymentMethods")//获取支付方法
    fun getPaymentMethods(@Body reqBody: RequestBean<PayListQuery>): Observable<ResponseBean<List<PaymentMethodVo>>>

    /**
     * Shares PaymentMethodVo with getPaymentMethods but takes NewPayListQuery instead of
     * PayListQuery.
     */
    @POST("order/getAllPaymentMethods")
    fun getAllPaymentMethods(@Body reqBody: RequestBean<NewPayListQuery>)
            : Observable<ResponseBean<List<PaymentMethodVo>>>

    @POST("order/getOrderRecord")//获取充值记录
    fun getOrderRecord(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<OrderRecordVo>>>

    @POST("order/getVipOrderRecord")//获取VIP订单记录
    fun getVipOrderRecord(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<OrderRecordVo>>>

    @POST("order/getOrderStatus")//查询订单状态
    fun getOrderStatus(@Body reqBody: RequestBean<String>): Observable<ResponseBean<Boolean>>

    @POST("order/getUserPreviousOrders")//获取用户之前的订单
    fun getUserPreviousOrders(@Body reqBody: RequestBean<Int>): Observable<ResponseBean<List<OrderStatusVo>>>

    @POST("order/notify/paysdk")
    fun notifyPaysdk(): Observable<ResponseBean<Void>>

    @POST("order/notify/gpInapp")
    fun notifyGpInapp(@Body reqBody: RequestBean<GooglePlayInappCallbackQuery>): Observable<ResponseBean<Void>>

    /**
     * Response<Void> exposes the HTTP status and headers; unlike a plain body type, a non-2xx
     * status arrives as a Response instead of an HttpException error.
     */
    @POST("notify/midtrans/doMidtransCallback")
    fun doMidtransCallback(): Observable<Response<Void>>

    /**
     * The reply is decoded straight into a String, with no ResponseBean envelope around it.
     */
    @POST("order/midtrans/charge")
    fun charge(): Observable<String>

    @POST("order/xendit/ovoCharge")//Xendit_OVO 充值请求
    fun xenditOvoCharge(@Body reqBody: RequestBean<OvoChargeParam>): Observable<ResponseBean<ResultEnum>>

    /**
     * Returns a XenditFPCBean, unlike the String of the DANA and gopay charge calls.
     */
    @POST("order/xendit/createFPC")
    fun xenditCreateFPC(@Body reqBody: RequestBean<XenditFPCParam>): Observable<ResponseBean<XenditFPCBean>>

    @POST("order/xendit/danaCharge")//Xendit_DANA 充值请求
    fun xenditDanaCharge(@Body reqBody: RequestBean<DanaChargeQuery>): Observable<ResponseBean<String>>

    @POST("order/midtrans/gopayCharge")//gopay charge合作第三方订单 普通
    fun midtransGopayCharge(@Body reqBody: RequestBean<GopayChargeParam>): Observable<ResponseBean<String>>

    @POST("order/midtrans/snapGopayCharge")//gopay snapCharge合作第三方订单  快捷版
    fun midtransSnapCharge(@Body reqBody: RequestBean<GopayChargeParam>): Observable<ResponseBean<String>>

}

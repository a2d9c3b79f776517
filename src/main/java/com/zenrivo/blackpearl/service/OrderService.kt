/*
 * Declares the Retrofit POST endpoints for payments: listing payment methods, checking order
 * status and history, and starting charges through several payment providers, plus provider and
 * Google Play purchase notifications. Most calls return a ResponseBean. The exceptions are
 * doMidtransCallback, which returns a bare Retrofit Response, and charge, which emits a plain
 * String, so those two need different handling from the rest.
 */
package com.zenrivo.blackpearl.service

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

/**
 *  @Desc 支付相关接口
 */
interface OrderService {
    /**
     * Takes a PayListQuery; getAllPaymentMethods is the variant that takes a NewPayListQuery and
     * may return a null list.
     */
    @POST("order/getPaymentMethods")
    fun getPaymentMethods(
        @Body param: RequestBean<PayListQuery>
    ): Observable<ResponseBean<List<PaymentMethodVo>>>

    /**
     * Sends an Int and returns a list of OrderStatusVo.
     */
    @POST("order/getUserPreviousOrders")
    fun getUserPreviousOrders(
        @Body param: RequestBean<Int>
    ): Observable<ResponseBean<List<OrderStatusVo>>>

    /**
     * Checks one order by a String, and the Boolean result may be null, so callers must handle a
     * missing answer.
     */
    @POST("order/getOrderStatus")
    fun getOrderStatus(
        @Body param: RequestBean<String>
    ): Observable<ResponseBean<Boolean?>>

    /**
     * Takes a paged request with no query data and returns OrderRecordVo entries, the same shapes
     * as getVipOrderRecord.
     */
    @POST("order/getOrderRecord")
    fun getOrderRecord(
        @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<OrderRecordVo>>>

    /**
     * Uses the same request and response shapes as getOrderRecord.
     */
    @POST("order/getVipOrderRecord")
    fun getVipOrderRecord(
        @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<OrderRecordVo>>>

    /**
     * The list in the response may be null, unlike in getPaymentMethods.
     */
    @POST("order/getAllPaymentMethods")
    fun getAllPaymentMethods(
            @Body param: RequestBean<NewPayListQuery>
    ): Observable<ResponseBean<List<PaymentMethodVo>?>>

    /**
     * Sends a XenditFPCParam and returns a XenditFPCBean.
     */
    @POST("order/xendit/createFPC")
    fun xenditCreateFPC(
            @Body param: RequestBean<XenditFPCParam>
    ): Observable<ResponseBean<XenditFPCBean>>

    @POST("order/notify/paysdk")
    fun notifyPaysdk(): Observable<ResponseBean<Void>>

    /**
     * Returns the bare response, which has no body, rather than a ResponseBean, so there is no
     * wrapper to unwrap.
     */
    @POST("notify/midtrans/doMidtransCallback")
    fun doMidtransCallback(): Observable<Response<Void>>

    /**
     * The OVO charge result is read as a ResultEnum rather than as a String.
     */
    @POST("order/xendit/ovoCharge")
    fun xenditOvoCharge(@Body param: RequestBean<OvoChargeParam>)
            : Observable<ResponseBean<ResultEnum>>

    /**
     * Sends a DanaChargeQuery and returns a String payload.
     */
    @POST("order/xendit/danaCharge")
    fun xenditDanaCharge(@Body param: RequestBean<DanaChargeQuery>)
            : Observable<ResponseBean<String>>

    /**
     * Sends a GopayChargeParam and returns a String payload, the same shapes as
     * midtransGopayCharge.
     */
    @POST("order/midtrans/snapGopayCharge")
    fun midtransSnapCharge(@Body param: RequestBean<GopayChargeParam>)
            : Observable<ResponseBean<String>>

    /**
     * Uses the same parameter and response types as midtransSnapCharge but posts to a different
     * path.
     */
    @POST("order/midtrans/gopayCharge")
    fun midtransGopayCharge(@Body param: RequestBean<GopayChargeParam>)
            : Observable<ResponseBean<String>>

    /**
     * Has no body and no ResponseBean wrapper, so the Observable emits a String directly.
     */
    @POST("order/midtrans/charge")
    fun charge()
            : Observable<String>

    /**
     * Sends a GooglePlayInappCallbackQuery to an absolute URL, which bypasses the base URL.
     */
    @POST("https://apiv2.storyapp.example/v51_order/gpInapp")
    fun notifyGpInapp(@Body param: RequestBean<GooglePlayInappCallbackQuery>)
            : Observable<ResponseBean<Void>>
}

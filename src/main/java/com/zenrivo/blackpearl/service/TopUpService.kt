/*
 * Declares coin top-up calls: the price list, coin order info, a pay-read recommendation, a Google
 * Play in-app purchase report and a dialog action callback. Only actionNewCallback has a relative
 * path; the rest POST to absolute URLs. The two callback calls return a ResponseBean of Void, so
 * they yield no data beyond the wrapper.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.CoinOrderNewQuery
import com.zenrivo.blackpearl.ui.model.CoinPriceQuery
import com.zenrivo.blackpearl.ui.model.PayReadRecVo
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.novel.server.api.query.DialogActionCallbackQuery
import com.zenrivo.novel.server.api.query.GooglePlayInappCallbackQuery
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface TopUpService {

    @POST("dialog/actionCallback")
    fun actionNewCallback(@Body body: RequestBean<DialogActionCallbackQuery>): Observable<ResponseBean<Void>>

    @POST("https://api.reader.example/v52_order/gpInapp")
    fun notifyNewGpInapp(@Body body: RequestBean<GooglePlayInappCallbackQuery>): Observable<ResponseBean<Void>>

    @POST("https://api.reader.example/recommend/payread")
    fun getPayReadRecommend(@Body query: RequestBean<String>): Observable<ResponseBean<PayReadRecVo>>

    /**
     * Turns a CoinOrderNewQuery into an OrderVo, which is a server-side type rather than one of
     * the ui.model types.
     */
    @POST("https://api.reader.example/v52_coin/getcoinorderinfo")
    fun getNewCoinOrderInfo(@Body query: RequestBean<CoinOrderNewQuery>): Observable<ResponseBean<OrderVo>>

    @POST("https://api.reader.example/v52_coin/getCoinPriceList")
    fun getNewCoinPriceList(@Body query: RequestBean<CoinPriceQuery>): Observable<ResponseBean<List<TopUpListVo>>>
}

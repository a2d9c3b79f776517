/*
 * Retrofit POST calls under coin/ covering spending and income records, price lists, order info
 * and chapter purchases; each sends its argument inside RequestBean and emits the reply inside
 * ResponseBean, with the request sent only when the Observable is subscribed.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.novel.server.api.query.ChapterPayQuery
import com.zenrivo.blackpearl.ui.model.CoinOrderQuery
import com.zenrivo.novel.server.api.vo.ChapterVo
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.novel.server.api.vo.IncomeRecordVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.blackpearl.ui.model.UserPayInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface CoinService {
    /**
     * Both record calls page with PagerQuery<Void> and differ only in path and element type.
     */
    @POST("coin/getConsumeRecord")
    fun getConsumeRecord(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<ConsumeRecordVo>>>

    @POST("coin/getIncomeRecord")
    fun getIncomeRecord(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<IncomeRecordVo>>>

    @POST("coin/getCoinPriceList")
    fun getCoinPriceList(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<CoinPriceVo>>>

    @POST("coin/getCoinOrderInfo")
    fun getCoinOrderInfo(@Body reqBody: RequestBean<CoinOrderQuery>): Observable<ResponseBean<OrderVo>>

    @POST("coin/getReadCoinPrices")
    fun getReadCoinPrices(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<CoinPriceVo>>>

    /**
     * Unlike the two price list calls, this takes an Int and yields a single CoinPriceVo.
     */
    @POST("coin/getSpecialCoinPrice")
    fun getSpecialCoinPrice(@Body reqBody: RequestBean<Int>): Observable<ResponseBean<CoinPriceVo>>

    @POST("coin/chapterPayInfo")
    fun chapterPayInfo(@Body reqBody: RequestBean<ChapterPayQuery>): Observable<ResponseBean<UserPayInfoVo>>

    @POST("coin/buyChapter")
    fun buyChapter(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<Void>>

    /**
     * The Kotlin name differs from the path buyChapterByType; search by the path when matching
     * server code, since Retrofit uses only the annotation.
     */
    @POST("coin/buyChapterByType")
    fun buyChapterByCondition(@Body reqBody: RequestBean<ChapterPayInfoQuery>): Observable<ResponseBean<Void>>

    /**
     * Only the batch purchase returns data, a list of ChapterVo; the single and condition-based
     * purchases return Void.
     */
    @POST("coin/buyChapterBatch")
    fun buyChapterBatch(@Body reqBody: RequestBean<List<Long>>): Observable<ResponseBean<List<ChapterVo>>>
}

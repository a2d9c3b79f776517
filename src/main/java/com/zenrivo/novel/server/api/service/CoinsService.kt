/*
 * Declares Retrofit POST endpoints under the coin/ path for coin prices, income and consume
 * records, chapter payment info, chapter purchases and coin orders. Every path is relative, so it
 * resolves against the base URL of the Retrofit instance that builds this interface. Each call's
 * RequestBean is serialized by that instance's converter. Through an RxJava 2 call adapter, the
 * returned Observable sends the request only when it is subscribed.
 */
package com.zenrivo.novel.server.api.service

import io.reactivex.Observable
import com.zenrivo.blackpearl.ui.model.NovelChapter
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.novel.server.api.query.ChapterPayQuery
import com.zenrivo.blackpearl.ui.model.CoinOrderQuery
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.novel.server.api.vo.IncomeRecordVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.blackpearl.ui.model.UserPayInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method passes one RequestBean and gets back an Observable of ResponseBean. Methods that return
 * ResponseBean<Void> give the caller only the response envelope.
 */
interface CoinsService {

    /**
     * Takes no payload (RequestBean<Void>) and returns the price list as CoinPriceVo entries.
     */
    @POST("coin/getCoinPriceList")
    fun getCoinPriceList(@Body Request: RequestBean<Void>): Observable<ResponseBean<List<CoinPriceVo>>>

    /**
     * Paging data travels in the PagerQuery, whose filter type is Void here, so only paging data
     * is sent.
     */
    @POST("coin/getIncomeRecord")
    fun getIncomeRecord(@Body Request: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<IncomeRecordVo>>>

    /**
     * Uses the same paged request shape as getIncomeRecord but returns ConsumeRecordVo entries.
     */
    @POST("coin/getConsumeRecord")
    fun getConsumeRecord(@Body Request: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<ConsumeRecordVo>>>

    /**
     * Returns UserPayInfoVo for the chapter described by ChapterPayQuery; purchases go through
     * buyChapterByCondition, buyChapter or buyChapterBatch.
     */
    @POST("coin/chapterPayInfo")
    fun chapterPayInfo(@Body Request: RequestBean<ChapterPayQuery>): Observable<ResponseBean<UserPayInfoVo>>

    /**
     * The Kotlin name differs from the path, which is coin/buyChapterByType; success or failure is
     * read only from the ResponseBean envelope.
     */
    @POST("coin/buyChapterByType")
    fun buyChapterByCondition(@Body Request: RequestBean<ChapterPayInfoQuery>): Observable<ResponseBean<Void>>

    /**
     * The body is a single Long, and the result carries no data beyond the envelope.
     */
    @POST("coin/buyChapter")
    fun buyChapter(@Body Request: RequestBean<Long>): Observable<ResponseBean<Void>>

    /**
     * Takes a list of Long ids and, unlike buyChapter, returns NovelChapter objects in the
     * response.
     */
    @POST("coin/buyChapterBatch")
    fun buyChapterBatch(@Body Request: RequestBean<List<Long>>): Observable<ResponseBean<List<NovelChapter>>>

    /**
     * Returns an OrderVo for the order described by CoinOrderQuery.
     */
    @POST("coin/getCoinOrderInfo")
    fun getCoinOrderInfo(@Body Request: RequestBean<CoinOrderQuery>): Observable<ResponseBean<OrderVo>>

    /*
    * 获取特享金币价格
    * */
    @POST("coin/getSpecialCoinPrice")
    fun getSpecialCoinPrice(@Body Request: RequestBean<Int>): Observable<ResponseBean<CoinPriceVo>>

    /*
    * 获取阅读金币价格
    * */
    @POST("coin/getReadCoinPrices")
    fun getReadCoinPrices(@Body Request: RequestBean<Void>): Observable<ResponseBean<List<CoinPriceVo>>>
}

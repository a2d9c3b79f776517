/*
 * Declares the Retrofit POST endpoints for the virtual coin currency. They cover coin price lists,
 * coin purchase orders, chapter purchases (single, by type or in batches) and the paged consume
 * and income records. Relative paths resolve against the base URL, and absolute URLs replace that
 * base URL.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.ChapterDownloadPayQuery
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.CoinOrderQuery
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.ui.model.UserPayInfoVo
import com.zenrivo.novel.server.api.query.ChapterPayQuery
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  @Desc 虚拟货币服务
 */
interface CoinsService {
    /**
     * Sends no param and returns the regular coin price list.
     */
    @POST("coin/getCoinPriceList")
    fun getCoinPriceList(
            @Body param: RequestBean<Void>
    ): Observable<ResponseBean<List<CoinPriceVo>>>

    /**
     * Returns an OrderVo built from the CoinOrderQuery that is sent.
     */
    @POST("coin/getCoinOrderInfo")
    fun getCoinOrderInfo(
            @Body param: RequestBean<CoinOrderQuery>
    ): Observable<ResponseBean<OrderVo>>

    /**
     * Has the same request and response types as getCoinOrderInfo but posts to an absolute URL, so
     * callers choose the endpoint by choosing the method.
     */
    @POST("https://apiv2.storyapp.example/v51_coin/getcoinorderinfo")
    fun getVTwoCoinOrderInfo(
            @Body param: RequestBean<CoinOrderQuery>
    ): Observable<ResponseBean<OrderVo>>

    /**
     * Sends a single Long id, and a successful response carries no data.
     */
    @POST("coin/buyChapter")
    fun buyChapter(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<Void>>

    /**
     * Takes a PagerQuery with no data, the same request shape as getIncomeRecord, and both return
     * ConsumeRecordVo lists.
     */
    @POST("coin/getConsumeRecord")
    fun getConsumeRecord(
            @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<ConsumeRecordVo>>>

    /**
     * Uses the same request and response shapes as getConsumeRecord.
     */
    @POST("coin/getIncomeRecord")
    fun getIncomeRecord(
            @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<ConsumeRecordVo>>>

    /**
     * Sends an Int, and the price in the response may be null, so callers must handle a missing
     * price.
     */
    @POST("coin/getSpecialCoinPrice")
    fun getSpecialCoinPrice(
            @Body param: RequestBean<Int>
    ): Observable<ResponseBean<CoinPriceVo?>>

    /**
     * Posts to an absolute URL with no param and returns a CoinPriceVo list, the same shape as
     * getCoinPriceList.
     */
    @POST("https://apiv2.storyapp.example/v51_coin/getReadCoinPrices")
    fun getReadCoinPrices(
            @Body param: RequestBean<Void>
    ): Observable<ResponseBean<List<CoinPriceVo>>>

    /**
     * 根据类型付款
     */
    @POST("https://apiv2.storyapp.example/v51_coin/Buychapterbytype")
    fun buyChapterByCondition(@Body param: RequestBean<ChapterPayInfoQuery>)
            : Observable<ResponseBean<Void>>

    /**
     * 下载批量付款
     */
    @POST("https://apiv2.storyapp.example//v51_coin/Buychapterbatch")
    fun buyChapterBatch(@Body param: RequestBean<ChapterDownloadPayQuery>)
            : Observable<ResponseBean<List<ChapterVoModel>>>

    /**
     * 章节列表获取支付信息
     */
    @POST("https://apiv2.storyapp.example/v51_coin/chapterPayInfo")
    fun chapterPayInfo(@Body param: RequestBean<ChapterPayQuery>)
            : Observable<ResponseBean<UserPayInfoVo>>
}

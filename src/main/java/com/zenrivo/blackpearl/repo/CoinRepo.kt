/*
 * Wraps the coin-related REST calls: consume and income history pages, the coin price list,
 * chapter purchases (batch, by type and single) and coin top-up orders. Each method builds a
 * request bean with RequestBeanMaker, sets a query as its param, calls the lazily created
 * CoinsService and passes the observable through wrapRestCall with the bean's reqId and a label.
 * Most methods add the subscription to the inherited disposable. The two buyChapterByType
 * variants, getChapterPayInfo and buyChapter instead return the Disposable to the caller. Purchase
 * calls count a SuccessException on the error path as a success. The two order methods also store
 * an "isorder" flag and log a checkout event to Facebook app events before the request goes out.
 */
package com.zenrivo.blackpearl.repo

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil.wrapRestCall
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.service.CoinsService
import com.zenrivo.blackpearl.ui.model.ChapterDownloadPayQuery
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.CoinOrderQuery
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.ui.model.SDTopUpVo
import com.zenrivo.blackpearl.ui.model.UserPayInfoVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.query.ChapterPayQuery
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zhexinit.ov.common.query.PagerQuery

class CoinRepo : BaseRepository() {

    /**
     * Created on first use and then shared by every call in this repository.
     */
    private val coinService by lazy{
        RetrofitFactory.createRestService(CoinsService::class.java)
    }


    /**
     * Fetches one page of consume records, with the page size fixed at Constant.PAGE_SIZE. On
     * error it calls onLoaded(null) before onError, so the caller can end its loading state before
     * it handles the failure.
     */
    fun getConsumeRecord(current: Int, callback: CommonCallback<List<ConsumeRecordVo>>){
        val params = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val queryReq = PagerQuery<Void>().apply {
            pageSize = Constant.PAGE_SIZE
            // Qualified with this because the method parameter current shadows the query property
            // inside apply.
            this.current = current
        }
        params.setParam(queryReq)
        disposable.add(
                coinService.getConsumeRecord(params)
                        .wrapRestCall(params.reqId, "getConsumeRecord")
                        .subscribe({
                            callback.onLoaded(it)
                        }, {
                            callback.onLoaded(null)
                            callback.onError(it)
                        })
        )
    }

    /**
     * Same paging and error order as getConsumeRecord, but for income records, and the callback's
     * list type is nullable.
     */
    fun getIncomeRecord(current: Int, callback: CommonCallback<List<ConsumeRecordVo>?>){
        val params = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val queryReq = PagerQuery<Void>().apply {
            pageSize = Constant.PAGE_SIZE
            this.current = current
        }
        params.setParam(queryReq)
        disposable.add(
                coinService.getIncomeRecord(params)
                        .wrapRestCall(params.reqId, "getIncomeRecord")
                        .subscribe({
                            callback.onLoaded(it)
                        }, {
                            callback.onLoaded(null)
                            callback.onError(it)
                        })
        )
    }

    /**
     * Sends a bean with no param. Unlike the record pages, an error goes only to onError, with no
     * onLoaded(null) first.
     */
    fun getCoinPriceList(callback: CommonCallback<List<CoinPriceVo>>) {
        val params = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
                coinService.getCoinPriceList(params)

                        .wrapRestCall(params.reqId, "getCoinPriceList")
                        .subscribe({
                            callback.onLoaded(it)
                        }, {
                            callback.onError(it)
                        })
        )
    }

    /**
     * Puts the chapter ids directly into the query as its param. It attaches
     * Constant.getSourceInfoVo() as sensorsData, whereas the by-type purchase uses
     * getReadSourceInfoVo().
     */
    fun buyChapterBatch(ids: List<Long>, callback: CommonCallback<List<ChapterVoModel>>) {
        val params = RequestBeanMaker.getRequestBean<ChapterDownloadPayQuery>()
        params.setParam(ChapterDownloadPayQuery().apply {
            this.param = ids
            sensorsData = Constant.getSourceInfoVo()
        })
        disposable.add(coinService.buyChapterBatch(params)
                .wrapRestCall(params.reqId, "Buychapterbatch")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * The !! calls throw a NullPointerException before any request is built if the vo's type,
     * count or discountPrice is null.
     */
    fun buyChapterByType(autoBuy:Boolean,novelId: Long?, chapterId: Long?, vo: ChapterPayInfoVo, callback: CommonCallback<Boolean>) =
            buyChapterByType(autoBuy,novelId, chapterId, vo.type!!, vo.count!!, vo.discountPrice!!, callback)


    /**
     * Whatever the service emits is ignored, and the caller only ever receives true. The
     * expression body returns the Disposable from subscribe, so the caller owns its lifetime.
     */
    fun buyChapterByType(
            autoBuy:Boolean,
            novelId: Long?,
            chapterId: Long?,
            type: Int,
            count: Int,
            discountPrice: Int,
            callback: CommonCallback<Boolean>
    ) = RequestBeanMaker.getRequestBean<ChapterPayInfoQuery>().apply {
                this.setParam(ChapterPayInfoQuery().apply {
                    this.chapterId = chapterId
                    this.count = count
                    this.type = type
                    this.novelId = novelId
                    this.discountPrice = discountPrice
                    this.autoBuy = autoBuy
                    this.sensorsData = Constant.getReadSourceInfoVo()
                })
            }.let { requestBean ->
                coinService
                        .buyChapterByCondition(requestBean)
                        .wrapRestCall(requestBean.reqId, "Buychapterbytype")
                        .subscribe({
                            callback.onLoaded(true)
                        }, {
                            if (it is SuccessException) {//购买成功
                                callback.onLoaded(true)
                            } else {
                                // Other errors reach only onError; no onLoaded(false) is sent
                                // here, unlike buyChapter.
                                callback.onError(it)
                            }
                        })
            }


    /**
     * novelId may be null and is copied into the query as given. The UserPayInfoVo result is
     * passed to onLoaded unchanged.
     */
    fun getChapterPayInfo(
            novelId: Long?, chapterId: Long, callback: CommonCallback<UserPayInfoVo>
    ) = RequestBeanMaker.getRequestBean<ChapterPayQuery>().apply {
                this.setParam(
                        ChapterPayQuery().apply {
                            this.chapterId = chapterId

                            this.novelId = novelId

                        }

                )

            }.let { requestBean ->
                coinService
                        .chapterPayInfo(requestBean)
                        .wrapRestCall(requestBean.reqId, "chapterPayInfo")
                        .subscribe({
                            callback.onLoaded(it)
                        }, {
                            callback.onError(it)
                        })
            }


    /**
     * The success branch of the subscription is empty. The callback therefore hears from this call
     * only through the error path: a SuccessException reports true, and anything else reports
     * false followed by the error.
     */
    fun buyChapter(chapterId: Long, callback: CommonCallback<Boolean>) = RequestBeanMaker.getRequestBean<Long>().apply {
                this.setParam(chapterId)
            }.let { requestBean ->
                coinService
                        .buyChapter(requestBean)
                        .wrapRestCall(requestBean.reqId, "buyChapter")
                        .subscribe({
                        }, {
                            if (it is SuccessException) {//购买成功
                                callback.onLoaded(true)
                            } else {
                                // onLoaded(false) comes before onError, so a caller waiting on
                                // onLoaded always gets a result.
                                callback.onLoaded(false)
                                callback.onError(it)
                            }
                        })
            }


    /**
     * Creates a coin top-up order for the chosen price. chapterData, if given, carries the chapter
     * purchase to complete along with the top-up.
     */
    fun getCoinOrderInfo(priceId: Long, entrance: Int, novelId: Long?,
                         chapterData: ChapterPayInfoQuery?,
                         callback: CommonCallback<OrderVo>
    ) {

        val param = RequestBeanMaker.getRequestBean<CoinOrderQuery>()
        val query = CoinOrderQuery()
        query.entrance = entrance
        // A missing or non-positive id is sent as null: 0 or -1 become null, while 42 stays 42.
        query.novelId = if (novelId == null || novelId <= 0) null else novelId
        query.priceId = priceId
        query.chapterPayInfo = chapterData
        // Reads the EventTracker singleton's current forward page fields and recharge scene at the
        // moment of the call.
        query.sensorsData = SDTopUpVo().apply {
            forward_page = EventTracker.getInstance().forwardPage
            forward_page_details = EventTracker.getInstance().forwardPageDetails
            forward_page_details_ID = EventTracker.getInstance().forwardPageDetailsId

            recharge_scene = EventTracker.getInstance().rechargeScene
        }
        param.setParam(
                query
        )

        //标记用户已下单
        SPUtils.putBoolean(MyApplication.instance, "isorder", true)

        //FB上报发起结账事件
        val params = Bundle()
        // The "isorder" flag above and this checkout event are recorded before the request is
        // sent, so both happen even when the order request later fails.
        val logger = AppEventsLogger.newLogger(MyApplication.instance)

        params.putString("fb_content_type", "充值书币")
        logger.logEvent("fb_mobile_initiated_checkout", params)

        // The OrderVo is passed to onLoaded as received; errors go only to onError.
        disposable.add(
                coinService.getCoinOrderInfo(param)
                        .wrapRestCall(param.reqId, "getcoinorderinfo")
                        .subscribe({
                            callback.onLoaded(it)
                        }, {

                            callback.onError(it)
                        })
        )
    }

    /**
     * Builds the same query, flag and checkout event as getCoinOrderInfo but calls the
     * getVTwoCoinOrderInfo endpoint. It keeps the label "getcoinorderinfo" in wrapRestCall.
     */
    fun getVTwoCoinOrderInfo(priceId: Long, entrance: Int, novelId: Long?,
                         chapterData: ChapterPayInfoQuery?,
                         callback: CommonCallback<OrderVo>
    ) {

        val param = RequestBeanMaker.getRequestBean<CoinOrderQuery>()
        val query = CoinOrderQuery()
        query.entrance = entrance
        query.novelId = if (novelId == null || novelId <= 0) null else novelId
        query.priceId = priceId
        query.chapterPayInfo = chapterData
        query.sensorsData = SDTopUpVo().apply {
            forward_page = EventTracker.getInstance().forwardPage
            forward_page_details = EventTracker.getInstance().forwardPageDetails
            forward_page_details_ID = EventTracker.getInstance().forwardPageDetailsId

            recharge_scene = EventTracker.getInstance().rechargeScene
        }
        param.setParam(
            query
        )

        //标记用户已下单
        SPUtils.putBoolean(MyApplication.instance, "isorder", true)

        //FB上报发起结账事件
        val params = Bundle()
        val logger = AppEventsLogger.newLogger(MyApplication.instance)

        params.putString("fb_content_type", "充值书币")
        logger.logEvent("fb_mobile_initiated_checkout", params)

        disposable.add(
            coinService.getVTwoCoinOrderInfo(param)
                .wrapRestCall(param.reqId, "getcoinorderinfo")
                .subscribe({
                    callback.onLoaded(it)
                }, {

                    callback.onError(it)
                })
        )
    }


}

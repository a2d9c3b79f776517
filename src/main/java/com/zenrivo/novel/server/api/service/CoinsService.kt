package com.zenrivo.novel.server.api.service

import c.c.p
import com.zenrivo.blackpearl.ui.model.NovelChapter
import com.zenrivo.novel.server.api.query.ChapterPayInfoQuery
import com.zenrivo.novel.server.api.query.ChapterPayQuery
import com.zenrivo.novel.server.api.query.CoinOrderQuery
import com.zenrivo.novel.server.api.vo.CoinPriceVo
import com.zenrivo.novel.server.api.vo.ConsumeRecordVo
import com.zenrivo.novel.server.api.vo.IncomeRecordVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.UserPayInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import i.c.a_2
import i.c.m

/**
 * Each method passes one RequestBean and gets back a p of ResponseBean. Methods that return
 * ResponseBean<Void> give the caller only the response envelope.
 */
interface CoinsService {

    @m("coin/getCoinPriceList")
    fun getCoinPriceList(@a_2 Request: RequestBean<Void>): p<ResponseBean<List<CoinPriceVo>>>

    @m("coin/getIncomeRecord")
    fun getIncomeRecord(@a_2 Request: RequestBean<PagerQuery<Void>>): p<ResponseBean<List<IncomeRecordVo>>>

    @m("coin/getConsumeRecord")
    fun getConsumeRecord(@a_2 Request: RequestBean<PagerQuery<Void>>): p<ResponseBean<List<ConsumeRecordVo>>>

    @m("coin/chapterPayInfo")
    fun chapterPayInfo(@a_2 Request: RequestBean<ChapterPayQuery>): p<ResponseBean<UserPayInfoVo>>

    /**
     * The method name and the path differ. The path ends in "buyChapterByType" and the method is
     * called buyChapterByCondition, so search by path when renaming either one.
     */
    @m("coin/buyChapterByType")
    fun buyChapterByCondition(@a_2 Request: RequestBean<ChapterPayInfoQuery>): p<ResponseBean<Void>>

    /**
     * Takes a single Long and returns ResponseBean<Void>, so no chapter data comes back.
     */
    @m("coin/buyChapter")
    fun buyChapter(@a_2 Request: RequestBean<Long>): p<ResponseBean<Void>>

    /**
     * Unlike buyChapter, this returns the bought chapters as a List<NovelChapter>.
     */
    @m("coin/buyChapterBatch")
    fun buyChapterBatch(@a_2 Request: RequestBean<List<Long>>): p<ResponseBean<List<NovelChapter>>>

    @m("coin/getCoinOrderInfo")
    fun getCoinOrderInfo(@a_2 Request: RequestBean<CoinOrderQuery>): p<ResponseBean<OrderVo>>

    /*
    * 获取特享金币价格
    * */
    @m("coin/getSpecialCoinPrice")
    fun getSpecialCoinPrice(@a_2 Request: RequestBean<Int>): p<ResponseBean<CoinPriceVo>>

    /*
    * 获取阅读金币价格
    * */
    @m("coin/getReadCoinPrices")
    fun getReadCoinPrices(@a_2 Request: RequestBean<Void>): p<ResponseBean<List<CoinPriceVo>>>
}

/*
 * Five Retrofit POST calls under rank/ that return rank lists, each sending a RequestBean body and
 * emitting a ResponseBean through an Observable.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.RankQuery
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.zenrivo.blackpearl.ui.model.RankListVo
import com.zenrivo.novel.server.api.vo.RankVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RankService {
    @POST("rank/getRankList")
    fun getRankList(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<RankVo>>>

    /**
     * The method name getHeatRank differs from the path getRankById; RankQuery is the only payload
     * type here besides paging.
     */
    @POST("rank/getRankById")
    fun getHeatRank(@Body reqBody: RequestBean<RankQuery>): Observable<ResponseBean<RankListVo>>

    @POST("rank/getStarRank")
    fun getStarRank(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<CommonRankVo>>>

    /**
     * The last two calls page with PagerQuery<Void> and share CommonRankVo with getStarRank, which
     * takes no paging.
     */
    @POST("rank/getGratisBottom")
    fun getGratisBottom(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<CommonRankVo>>>

    @POST("rank/getMoreBetterNovel")
    fun getMoreBetterNovel(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<CommonRankVo>>>
}

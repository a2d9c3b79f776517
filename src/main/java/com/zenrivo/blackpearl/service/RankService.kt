/*
 * Declares the Retrofit POST endpoints for ranking lists: the rank list, star rank, paged
 * better-novel and free lists, a single rank lookup, and newer variants on absolute URLs. Every
 * response is nullable at both the bean and the payload level, and the CommonRankVo lists also
 * allow null entries, so callers must check each level.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.RankListVo
import com.zenrivo.blackpearl.ui.model.RankNewQuery
import com.zenrivo.blackpearl.ui.model.RankNewVoResult
import com.zenrivo.novel.server.api.query.RankQuery
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.zenrivo.novel.server.api.vo.RankVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  排行榜
 */
interface RankService {
    /**
     * Sends no param and returns a RankVo list.
     */
    @POST("rank/getRankList")
    fun getRankList(@Body param: RequestBean<Void>): Observable<ResponseBean<List<RankVo>?>?>

    /**
     * The list and each CommonRankVo in it may be null.
     */
    @POST("rank/getStarRank")
    fun getStarRank(@Body param: RequestBean<Void>): Observable<ResponseBean<List<CommonRankVo?>?>?>

    /**
     * Takes a PagerQuery with no data and returns CommonRankVo entries, the same shapes as
     * getGratisBottom.
     */
    @POST("rank/getMoreBetterNovel")
    fun getMoreBetterNovel(
        @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<CommonRankVo?>?>?>

    /**
     * Uses the same request and response shapes as getMoreBetterNovel.
     */
    @POST("rank/getGratisBottom")
    fun getGratisBottom(
        @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<CommonRankVo?>?>?>

    /**
     * Sends a RankQuery on a relative path; getNewGreatestRank uses the same path name on an
     * absolute URL with a RankNewQuery.
     */
    @POST("rank/getRankById")
    fun getHeatRank(@Body param: RequestBean<RankQuery>): Observable<ResponseBean<RankListVo?>?>

    /**
     * 新版的最强榜单
     */
    @POST("https://apiv2.storyapp.example/rank/getRankById")
    fun getNewGreatestRank(@Body param: RequestBean<RankNewQuery>): Observable<ResponseBean<RankListVo?>?>

    /**
     * 新版的排行榜
     */
    @POST("https://apiv2.storyapp.example/v53_rank/getRankList")
    fun getNewRankList(@Body param: RequestBean<Void>): Observable<ResponseBean<RankNewVoResult?>?>
}

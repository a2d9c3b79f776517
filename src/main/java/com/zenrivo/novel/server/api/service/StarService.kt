package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.vo.CompetitionVo
import com.zenrivo.novel.server.api.vo.StarDetailVo
import com.zenrivo.novel.server.api.vo.StarRankVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 书星等相关接口
 */
interface StarService {

    /**
     * 用户的书星
     */
    @POST("star/getUserStars")
    fun getUserStars(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<Int>>


    /**
     * 书星明细
     */
    @POST("star/getStarDetails")
    fun getStarDetails(@Body requestBody: RequestBean<PagerQuery<Int>>): Observable<ResponseBean<List<StarDetailVo>>>


    /**
     * 获取书星的排名
     */
    @POST("star/getStarRank")
    fun getStarRank(@Body requestBody: RequestBean<Long>): Observable<ResponseBean<List<StarRankVo>>>

    /**
     * 获取比赛列表
     */
    @POST("star/getCompetitionList")
    fun getCompetitionList(@Body requestBody: RequestBean<Int>): Observable<ResponseBean<List<CompetitionVo>>>
}

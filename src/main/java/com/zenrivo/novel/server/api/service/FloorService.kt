/*
 * Three Retrofit POST calls under floor/: a paged floor list keyed by a String, a paged novel list
 * keyed by a Long, and a Boolean flag query.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.FloorRedIconQuery
import com.zenrivo.novel.server.api.vo.FloorVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface FloorService {
    @POST("floor/getFloorInfo")
    fun getFloorInfo(@Body reqBody: RequestBean<PagerQuery<String>>): Observable<ResponseBean<List<FloorVo>>>

    /**
     * PagerQuery<Long> pairs paging with a Long; NovelVo here comes from the UI model package, not
     * the api vo package.
     */
    @POST("floor/getNovelInFloor")
    fun getNovelInFloor(@Body reqBody: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<NovelVo>>>

    @POST("floor/getTimeLimitFreeRedIcon")
    fun getTimeLimitFreeRedIcon(@Body reqBody: RequestBean<FloorRedIconQuery>): Observable<ResponseBean<Boolean>>
}

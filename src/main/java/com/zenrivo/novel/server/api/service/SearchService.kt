package com.zenrivo.novel.server.api.service

import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 搜索相关接口
 */
interface SearchService {

    /**
     * 推荐关键词
     */
    @POST("search/getRecommendKey")
    fun getRecommendKey(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<String>>

    /**
     * 搜索
     */
    @POST("search/getSearchResult")
    fun getSearchResult(@Body requestBody: RequestBean<PagerQuery<String>>): Observable<ResponseBean<List<NovelVo>>>
}

/*
 * Declares search calls that fetch a recommended keyword and paged novel results, each sent as a
 * POST wrapped in RequestBean.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchService {

    @POST("search/getRecommendKey")
    fun getRecommendKey(@Body body: RequestBean<Void>): Observable<ResponseBean<String>>

    @POST("search/getSearchResult")
    fun getSearchResult(@Body body: RequestBean<PagerQuery<String>>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Has the same body and result types as getSearchResult, but the absolute URL sends it to a
     * fixed host instead of the base URL.
     */
    @POST("https://api.reader.example/search/result")
    fun getSearchSeekResult(@Body body: RequestBean<PagerQuery<String>>): Observable<ResponseBean<List<NovelVo>>>

}

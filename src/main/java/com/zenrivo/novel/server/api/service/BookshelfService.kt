/*
 * Five Retrofit POST calls on bookshelf/ paths; each wraps its argument in RequestBean, and no
 * request goes out until its Observable is subscribed, with each subscription sending its own
 * request.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BookshelfService {
    @POST("bookshelf/addBook")
    fun addBook(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<Void>>

    /**
     * addBook takes a single Long while removeBook takes a List<Long>, so removal can be batched
     * in one request.
     */
    @POST("bookshelf/removeBook")
    fun removeBook(@Body reqBody: RequestBean<List<Long>>): Observable<ResponseBean<Void>>

    /**
     * Paging comes from PagerQuery with a Void filter.
     */
    @POST("bookshelf/getMyBookshelf")
    fun getMyBookshelf(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<NovelVo>>>

    @POST("bookshelf/getRecommendNovel")
    fun getRecommendNovel(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<NovelVo>>>

    @POST("bookshelf/openBookshelf")
    fun openBookshelf(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<Void>>
}

/*
 * Declares the Retrofit POST endpoints for the user's bookshelf: paging through saved novels,
 * adding, opening and removing books, and fetching recommended novels. All paths are relative, so
 * they resolve against the base URL of the Retrofit instance that creates the service.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BookshelfService {
    @POST("bookshelf/getMyBookshelf")
    fun getMyBookshelf(
        @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Takes a list of ids, so several books can go in one call; the response carries no data.
     */
    @POST("bookshelf/removeBook")
    fun removeBook(
        @Body param: RequestBean<List<Long>>
    ): Observable<ResponseBean<Void>>

    @POST("bookshelf/openBookshelf")
    fun openBookshelf(
        @Body param: RequestBean<Long>
    ): Observable<ResponseBean<Void>>

    @POST("bookshelf/getRecommendNovel")
    fun getRecommendNovel(
        @Body param: RequestBean<Void>
    ): Observable<ResponseBean<List<NovelVo>>>

    @POST("bookshelf/addBook")
    fun addBook(
        @Body param: RequestBean<Long>
    ): Observable<ResponseBean<Void>>
}

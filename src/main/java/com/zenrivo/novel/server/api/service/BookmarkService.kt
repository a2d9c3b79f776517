/*
 * Three Retrofit POST calls on bookmark/ paths that add, remove and list bookmarks, each sending a
 * RequestBean body and emitting a ResponseBean through an Observable.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.AddBookmarkQuery
import com.zenrivo.novel.server.api.query.BookmarkQuery
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BookmarkService {
    @POST("bookmark/addBookmark")
    fun addBookmark(@Body reqBody: RequestBean<AddBookmarkQuery>): Observable<ResponseBean<String>>

    /**
     * Takes a list of Strings, the same element type addBookmark returns, so one request can carry
     * several entries.
     */
    @POST("bookmark/removeBookmark")
    fun removeBookmark(@Body reqBody: RequestBean<List<String>>): Observable<ResponseBean<Void>>

    @POST("bookmark/getMyBookmark")
    fun getMyBookmark(@Body reqBody: RequestBean<BookmarkQuery>): Observable<ResponseBean<List<BookmarkVo>>>
}

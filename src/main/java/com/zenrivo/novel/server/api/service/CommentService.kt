/*
 * Retrofit POST calls under comment/ for publishing, listing, liking, replying to, deleting and
 * reporting comments, and for reading notices. Every call sends a RequestBean body and emits a
 * ResponseBean through an Observable that sends the request only when subscribed. Eight of the
 * calls return CommentResultVo, so a change to that type reaches all of them, while list calls
 * page with PagerQuery.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.CommentParam
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReplayParam
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.CommentDetailVo
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import com.zenrivo.novel.server.api.vo.NoticeVo
import com.zenrivo.novel.server.api.vo.ReplayVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface CommentService {
    @POST("comment/publishComment")
    fun publishComment(@Body reqBody: RequestBean<CommentParam>): Observable<ResponseBean<CommentResultVo>>

    /**
     * The PagerQuery carries a CommentQuery filter here, whereas getAllReplay pages with a Long.
     */
    @POST("comment/getAllComment")
    fun getAllComment(@Body reqBody: RequestBean<PagerQuery<CommentQuery>>): Observable<ResponseBean<List<CommentVo>>>

    @POST("comment/getCommentDetail")
    fun getCommentDetail(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<CommentDetailVo>>

    /**
     * Like and unlike are separate paths taking the same Long, so the caller has to pick which
     * path to hit.
     */
    @POST("comment/likeStar")
    fun commentLikeStar(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<CommentResultVo>>

    @POST("comment/unlikeStar")
    fun commentUnlikeStar(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<CommentResultVo>>

    /**
     * The replay spelling is part of the server paths and of the ReplayParam and ReplayVo types,
     * so renaming the Kotlin method alone leaves the request unchanged.
     */
    @POST("comment/replayComment")
    fun replayComment(@Body reqBody: RequestBean<ReplayParam>): Observable<ResponseBean<CommentResultVo>>

    @POST("comment/getAllReplay")
    fun getAllReplay(@Body reqBody: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<ReplayVo>>>

    @POST("comment/deleteReplay")
    fun deleteReplay(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<CommentResultVo>>

    @POST("comment/deleteComment")
    fun deleteComment(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<CommentResultVo>>

    @POST("comment/report")
    fun report(@Body reqBody: RequestBean<ReportParam>): Observable<ResponseBean<CommentResultVo>>

    @POST("comment/getCommentCount")
    fun getCommentCount(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<Long>>

    /**
     * The Boolean reply comes bare inside ResponseBean; readNotices takes no payload and
     * getNotices takes no filter beyond paging.
     */
    @POST("comment/commentNoticeRedIcon")
    fun commentNoticeRedIcon(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<Boolean>>

    @POST("comment/readNotices")
    fun readNotices(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<CommentResultVo>>

    @POST("comment/getNotices")
    fun getNotices(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<NoticeVo>>>
}

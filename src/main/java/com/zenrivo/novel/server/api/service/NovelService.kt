/*
 * Retrofit POST calls under novel/ for looking up novels and chapters, recommendations, votes,
 * download info, sharing and chapter reports. Each method wraps its argument in RequestBean, and
 * the server reply arrives as a ResponseBean through an Observable that sends the request only
 * when subscribed. Lookups by a single id take a bare Long, while lists page with PagerQuery or
 * SortPagerQuery.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.ChapterReportQuery
import com.zenrivo.novel.server.api.query.NovelDownloadQuery
import com.zenrivo.novel.server.api.query.NovelVoteQuery
import com.zenrivo.novel.server.api.query.RecommendQuery
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.novel.server.api.vo.ChapterVo
import com.zenrivo.novel.server.api.vo.NovelDownloadInfoVo
import com.zenrivo.novel.server.api.vo.NovelShareVo
import com.zenrivo.novel.server.api.vo.NovelTypeVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.novel.server.api.vo.VoteConfigVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import com.zhexinit.ov.common.query.SortPagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface NovelService {
    /**
     * Both id lookups take one Long and return NovelVo; only the path differs, so the path alone
     * decides whether the Long is read as a chapter id or a novel id.
     */
    @POST("novel/getNovelByChapterId")
    fun getNovelByChapterId(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<NovelVo>>

    @POST("novel/getNovelById")
    fun getNovelById(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<NovelVo>>

    @POST("novel/getNovelByAuthor")
    fun getNovelByAuthor(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<AuthorNovelVo>>

    /**
     * The Kotlin name getRecommendNovel maps to the path getNovelDetailPageRecommend, and
     * BookshelfService has a method of the same name on a different path.
     */
    @POST("novel/getNovelDetailPageRecommend")
    fun getRecommendNovel(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<NovelVo>>>

    @POST("novel/getVoteConfig")
    fun getVoteConfig(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<VoteConfigVo>>>

    @POST("novel/voteNovel")
    fun voteNovel(@Body reqBody: RequestBean<NovelVoteQuery>): Observable<ResponseBean<Void>>

    @POST("novel/getSimilarNovel")
    fun getSimilarNovel(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Named getChapters but posts to getChapterList, paging with SortPagerQuery rather than
     * PagerQuery.
     */
    @POST("novel/getChapterList")
    fun getChapters(@Body reqBody: RequestBean<SortPagerQuery<Long>>): Observable<ResponseBean<List<ChapterVo>>>

    @POST("novel/getChapterById")
    fun getChapterById(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<ChapterVo>>

    @POST("novel/getStarNovel")
    fun getStarNovel(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Three download info calls share NovelDownloadQuery and NovelDownloadInfoVo and differ only
     * in the v2 and v3 path segments, so picking the method picks the server version.
     */
    @POST("novel/getDownloadInfo")
    fun getDownloadInfo(@Body reqBody: RequestBean<NovelDownloadQuery>): Observable<ResponseBean<NovelDownloadInfoVo>>

    @POST("novel/v2/getDownloadInfo")
    fun getChargeDownloadInfo(@Body reqBody: RequestBean<NovelDownloadQuery>): Observable<ResponseBean<NovelDownloadInfoVo>>

    @POST("novel/v3/getDownloadInfo")
    fun getShortDownloadInfo(@Body reqBody: RequestBean<NovelDownloadQuery>): Observable<ResponseBean<NovelDownloadInfoVo>>


    /**
     * Returns just a list of Long values rather than ChapterVo objects.
     */
    @POST("novel/getChargeChapterIds")
    fun getChargeChapterIds(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<List<Long>>>

    /**
     * getAll pages with a Long and getAllByKey with a String; both return NovelVo lists.
     */
    @POST("novel/getAll")
    fun getAll(@Body reqBody: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<NovelVo>>>

    @POST("novel/getAllByKey")
    fun getAllByKey(@Body reqBody: RequestBean<PagerQuery<String>>): Observable<ResponseBean<List<NovelVo>>>

    @POST("novel/getRecommend")
    fun getRecommend(@Body reqBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Named getNovelTypes but posts to getNovelTypeList.
     */
    @POST("novel/getNovelTypeList")
    fun getNovelTypes(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<List<NovelTypeVo>>>

    @POST("novel/getDownloadChapterList")
    fun getDownloadChapterList(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<List<ChapterVo>>>

    @POST("novel/getShareNovelInfo")
    fun getShareNovelInfo(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<NovelShareVo>>

    @POST("novel/reportChapter")
    fun reportChapter(@Body reqBody: RequestBean<ChapterReportQuery>): Observable<ResponseBean<Void>>

    @POST("novel/getRecommendBook")
    fun getRecommendBook(@Body reqBody: RequestBean<RecommendQuery>): Observable<ResponseBean<List<NovelVo>>>
}

/*
 * Declares the same novel endpoints as NovelsService, with the same method names, argument types
 * and result types, except that getAll, getStarNovel and getNovelTypes carry absolute URLs.
 * Retrofit uses an absolute @POST URL as given and ignores the base URL for it. Those three calls
 * therefore always reach one fixed host, while every other call resolves against the building
 * Retrofit instance's base URL. Each call returns an Observable that sends its RequestBean only
 * when subscribed.
 */
package com.zenrivo.novel.server.api.service

import io.reactivex.Observable
import com.zenrivo.blackpearl.ui.model.AddCoinResult
import com.zenrivo.blackpearl.ui.model.NovelChapter
import com.zenrivo.novel.server.api.query.ChapterReportQuery
import com.zenrivo.novel.server.api.query.NovelDownloadQuery
import com.zenrivo.novel.server.api.query.NovelVoteQuery
import com.zenrivo.novel.server.api.query.RecommendQuery
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.novel.server.api.vo.NovelDownloadInfoVo
import com.zenrivo.novel.server.api.vo.NovelShareVo
import com.zenrivo.novel.server.api.vo.NovelTypeVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.novel.server.api.vo.VoteConfigVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import com.zhexinit.ov.common.query.SortPagerQuery
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Turning a relative path into an absolute one, or the reverse, changes which host receives that
 * request, whatever base URL Retrofit is configured with.
 */
interface NovelsV2Service {

    /*
       小说列表
       */
    @POST("https://apiv2.reader.example/novel/getAll")
    fun getAll(@Body Request: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<NovelVo>>>

    /*
       获取小说详情通过Id
       */
    @POST("novel/getNovelById")
    fun getNovelById(@Body Request: RequestBean<Long>): Observable<ResponseBean<NovelVo>>

    /*
       获取小说章节列表
       */
    @POST("novel/getChapterList")
    fun getChapters(@Body Request: RequestBean<SortPagerQuery<Long>>): Observable<ResponseBean<List<NovelChapter>>>

    /*
   * 获取作者信息
   * */
    @POST("novel/getNovelByAuthor")
    fun getNovelByAuthor(@Body Request: RequestBean<Long>): Observable<ResponseBean<AuthorNovelVo>>

    /**
     * This path is relative, so the Long id goes to the base URL's host rather than to the fixed
     * host used by getAll.
     */
    @POST("novel/getShareNovelInfo")
    fun getShareNovelInfo(@Body Request: RequestBean<Long>): Observable<ResponseBean<NovelShareVo>>


    /*
   * 获取首页推荐小说列表
   * */
    @POST("novel/getRecommend")
    fun getRecommend(@Body Request: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Posts to novel/getNovelDetailPageRecommend with a Void payload; the method name does not
     * match the path.
     */
    @POST("novel/getNovelDetailPageRecommend")
    fun getRecommendNovel(@Body Request: RequestBean<Void>): Observable<ResponseBean<List<NovelVo>>>

    /*
    * 获取标星小说列表
    * */
    @POST("https://apiv2.reader.example/novel/getStarNovel")
    fun getStarNovel(@Body Request: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Sends one Long id and receives a NovelVo list, resolved against the base URL.
     */
    @POST("novel/getSimilarNovel")
    fun getSimilarNovel(@Body Request: RequestBean<Long>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Returns a single NovelChapter for the Long id.
     */
    @POST("novel/getChapterById")
    fun getChapterById(@Body Request: RequestBean<Long>): Observable<ResponseBean<NovelChapter>>

    /**
     * Uses the same Long id shape as getChapterById, but the response is a NovelVo rather than a
     * chapter.
     */
    @POST("novel/getNovelByChapterId")
    fun getNovelByChapterId(@Body Request: RequestBean<Long>): Observable<ResponseBean<NovelVo>>

    /**
     * 获取小说付费章节的Id列表
     */
    @POST("novel/getChargeChapterIds")
    fun getChargeChapterIds(@Body Request: RequestBean<Long>): Observable<ResponseBean<List<Long>>>


    /**
     * Returns NovelChapter entries for a Long id, served from the base URL's host.
     */
    @POST("novel/getDownloadChapterList")
    fun getDownloadChapterList(@Body Request: RequestBean<Long>): Observable<ResponseBean<List<NovelChapter>>>

    /**
     * The unversioned download-info path; the v3 and v2 paths that follow use other method names
     * with identical request and response types.
     */
    @POST("novel/getDownloadInfo")
    fun getDownloadInfo(@Body Request: RequestBean<NovelDownloadQuery>): Observable<ResponseBean<NovelDownloadInfoVo>>

    /**
     * getShortDownloadInfo maps to the v3 segment.
     */
    @POST("novel/v3/getDownloadInfo")
    fun getShortDownloadInfo(@Body Request: RequestBean<NovelDownloadQuery>): Observable<ResponseBean<NovelDownloadInfoVo>>

    /**
     * getChargeDownloadInfo maps to the v2 segment. Swapping these two paths would send requests
     * to the other handler with no compile error, since the types match.
     */
    @POST("novel/v2/getDownloadInfo")
    fun getChargeDownloadInfo(@Body Request: RequestBean<NovelDownloadQuery>): Observable<ResponseBean<NovelDownloadInfoVo>>

    /**
     * A search-style paged query in which the PagerQuery carries a String rather than a Long or
     * Void.
     */
    @POST("novel/getAllByKey")
    fun getAllByKey(@Body Request: RequestBean<PagerQuery<String>>): Observable<ResponseBean<List<NovelVo>>>

    /**
     * Has no typed result; callers read only the ResponseBean envelope.
     */
    @POST("novel/reportChapter")
    fun reportChapter(@Body Request: RequestBean<ChapterReportQuery>): Observable<ResponseBean<Void>>

    /**
     * The request body is a RecommendQuery, and the response is a list of NovelVo entries.
     */
    @POST("novel/getRecommendBook")
    fun getRecommendBook(@Body Request: RequestBean<RecommendQuery>): Observable<ResponseBean<List<NovelVo>>>


    /**
     * Takes a Void payload and returns the VoteConfigVo list.
     */
    @POST("novel/getVoteConfig")
    fun getVoteConfig(@Body Request: RequestBean<Void>): Observable<ResponseBean<List<VoteConfigVo>>>

    /**
     * Returns ResponseBean<Void>, so the outcome is carried only in the envelope.
     */
    @POST("novel/voteNovel")
    fun voteNovel(@Body Request: RequestBean<NovelVoteQuery>): Observable<ResponseBean<Void>>

    /**
     * Posts under coin/ even though it is declared in this novel interface; it sends a Long and
     * receives AddCoinResult.
     */
    @POST("coin/addcoin")
    fun getAddCoin(@Body Request: RequestBean<Long>): Observable<ResponseBean<AddCoinResult>>

    /**
     * The third absolute-URL method, so the novel type list always comes from the fixed host, even
     * if the base URL changes.
     */
    @POST("https://apiv2.reader.example/novel/getNovelTypeList")
    fun getNovelTypes(@Body Request: RequestBean<Void>): Observable<ResponseBean<List<NovelTypeVo>>>
}

/*
 * Declares the Retrofit POST endpoints for novels and chapters: search and listing, lookups by id,
 * recommendations, share info, three download info variants, chapter lists, voting and chapter
 * reports. Every call wraps its input in a RequestBean and returns an Observable of ResponseBean.
 * Many responses are nullable at several levels, so callers must handle a null bean, a null
 * payload or null list entries. getAddCoin posts to a coin path even though it sits in this
 * interface.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.CoinAdd
import com.zenrivo.blackpearl.ui.model.CoinAddModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.novel.server.api.query.ChapterReportQuery
import com.zenrivo.novel.server.api.query.NovelDownloadQuery
import com.zenrivo.novel.server.api.query.NovelVoteQuery
import com.zenrivo.novel.server.api.query.RecommendQuery
import com.zenrivo.novel.server.api.vo.NovelDownloadInfoVo
import com.zenrivo.novel.server.api.vo.NovelShareVo
import com.zenrivo.novel.server.api.vo.NovelTypeVo
import com.zenrivo.novel.server.api.vo.VoteConfigVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import com.zhexinit.ov.common.query.SortPagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  小说服务
 */
interface NovelService {
    /**
     * Pages through novels using a String carried as the PagerQuery data; the list may be null.
     */
    @POST("novel/getAllByKey")
    fun getAllByKey(
            @Body param: RequestBean<PagerQuery<String>>
    ): Observable<ResponseBean<List<NovelVo>?>>

    /**
     * Pages the same way as getAllByKey, but the query data is a Long rather than a String.
     */
    @POST("novel/getAll")
    fun getAll(
            @Body param: RequestBean<PagerQuery<Long>>
    ): Observable<ResponseBean<List<NovelVo>?>>

    /**
     * Both the ResponseBean and its list are nullable, so a caller must check the bean and then
     * the list.
     */
    @POST("novel/getNovelTypeList")
    fun getNovelTypes(
            @Body param: RequestBean<Void>
    ): Observable<ResponseBean<List<NovelTypeVo>?>?>

    /**
     * Looks up one novel by a Long id on a relative path; getNovelByIdNew sends the same request
     * to an absolute URL.
     */
    @POST("novel/getNovelById")
    fun getNovelById(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<NovelVo?>?>

    /**
     * 小说详情页对应的接口
     */
    @POST("https://apiv2.storyapp.example/novel/getnovelbyidnew")
    fun getNovelByIdNew(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<NovelVo?>?>


    /**
     * Takes a PagerQuery with no data, and the list may be null.
     */
    @POST("novel/getRecommend")
    fun getRecommend(
            @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<NovelVo>?>>

    /**
     * Unlike getRecommend, takes a RecommendQuery instead of a PagerQuery.
     */
    @POST("novel/getRecommendBook")
    fun getRecommendBook(
            @Body param: RequestBean<RecommendQuery>
    ): Observable<ResponseBean<List<NovelVo>?>>

    /**
     * Pages with no query data, like getRecommend.
     */
    @POST("novel/getStarNovel")
    fun getStarNovel(
            @Body param: RequestBean<PagerQuery<Void>>
    ): Observable<ResponseBean<List<NovelVo>?>>

    /**
     * 获取详情页推荐小说
     */
    @POST("novel/getNovelDetailPageRecommend")
    fun getRecommendNovel(
        @Body param: RequestBean<Void>
    ): Observable<ResponseBean<List<NovelVo>>>

    /**
     * 获取分享小说连接
     */
    @POST("novel/getShareNovelInfo")
    fun getShareNovelInfo(
        @Body param: RequestBean<Long>
    ): Observable<ResponseBean<NovelShareVo>>

    /**
     * Sends a CoinAdd and returns a CoinAddModel.
     */
    @POST("coin/addcoin")
    fun getAddCoin(
        @Body param: RequestBean<CoinAdd>
    ): Observable<ResponseBean<CoinAddModel>>

    /**
     * 根据章节id，获取小说
     */
    @POST("novel/getNovelByChapterId")
    fun getNovelByChapterId(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<NovelVo>>

    /**
     * 根据小说id，获取下载信息
     */
    @POST("novel/getDownloadInfo")
    fun getDownloadInfo(
            @Body param: RequestBean<NovelDownloadQuery>
    ): Observable<ResponseBean<NovelDownloadInfoVo?>>

    /**
     * 根据小说id，获取下载信息
     */
    @POST("novel/v2/getDownloadInfo")
    fun getChargeDownloadInfo(
            @Body param: RequestBean<NovelDownloadQuery>
    ): Observable<ResponseBean<NovelDownloadInfoVo?>>

    /**
     * 获取可下载章节列表
     */
    @POST("novel/getDownloadChapterList")
    fun getDownloadChapterList(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<List<ChapterVoModel>?>?>

    /**
     * 获取当前作者的所有小说
     */
    @POST("novel/getNovelByAuthor")
    fun getNovelByAuthor(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<AuthorNovelVo?>?>

    /**
     * 获取章节列表
     */
    @POST("novel/getChapterList")
    fun getChapters(
            @Body param: RequestBean<SortPagerQuery<Long>>
    ): Observable<ResponseBean<List<ChapterVoModel>?>?>

    /**
     * Fetches one chapter by a Long id; both the bean and the chapter may be null.
     */
    @POST("novel/getChapterById")
    fun getChapterById(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<ChapterVoModel?>?>

    /**
     * 获取投票配置
     */
    @POST("novel/getVoteConfig")
    fun getVoteConfig(
            @Body param: RequestBean<Void>
    ): Observable<ResponseBean<List<VoteConfigVo?>?>?>

    /**
     * 获取是否是收费章节
     */
    @POST("novel/getChargeChapterIds")
    fun getChargeChapterIds(
            @Body param: RequestBean<Long>
    ): Observable<ResponseBean<List<Long>?>?>

    /**
     * Sends a NovelVoteQuery, and a successful response carries no data.
     */
    @POST("novel/voteNovel")
    fun voteNovel(
            @Body param: RequestBean<NovelVoteQuery>
    ): Observable<ResponseBean<Void>>

    /**
     * This third download-info variant takes the same NovelDownloadQuery as getDownloadInfo and
     * getChargeDownloadInfo, but its payload type is declared non-null.
     */
    @POST("novel/v3/getDownloadInfo")
    fun getShortDownloadInfo(
        @Body param: RequestBean<NovelDownloadQuery>
    ): Observable<ResponseBean<NovelDownloadInfoVo>>

    /**
     * Sends a ChapterReportQuery, and the response carries no data.
     */
    @POST("novel/reportChapter")
    fun reportChapter(@Body param: RequestBean<ChapterReportQuery>)
            : Observable<ResponseBean<Void>>

    /**
     * Sends a Long id and returns a list of NovelVo.
     */
    @POST("novel/getSimilarNovel")
    fun getSimilarNovel(@Body param: RequestBean<Long>)
            : Observable<ResponseBean<List<NovelVo>>>
}

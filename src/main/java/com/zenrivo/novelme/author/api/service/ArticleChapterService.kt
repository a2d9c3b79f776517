/*
 * Declares the Retrofit contract for an author's chapter operations: drafting, publishing,
 * revising, listing, shelving, trashing, restoring, deleting and reordering chapters. Every call
 * is a POST whose JSON body is the argument wrapped in RequestBean, and every result arrives as an
 * RxJava Observable carrying a ResponseBean. Paths without a leading slash resolve under the base
 * URL of the Retrofit instance that builds this interface. Paged lists send a PagerQuery and get a
 * ListBean back, while the list of chapters not yet on shelf takes a bare DraftChapterQuery and
 * returns a plain List.
 */
package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.param.CreateChapterParam
import com.zenrivo.novelme.author.api.param.DraftChapterQuery
import com.zenrivo.novelme.author.api.param.ModifyChapterParam
import com.zenrivo.novelme.author.api.param.ModifyChapterSortParam
import com.zenrivo.novelme.author.api.vo.ArticleChapterDetailVo
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.zenrivo.novelme.author.api.vo.ChapterCurrentTaskVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.ListBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Drafts and published chapters use separate endpoints. createChapter and modifyChapter answer
 * with a Long, whereas createAndReleaseChapter, revisionChapter and the trash, delete, sort and
 * release calls answer with ResponseBean<Void>, so callers learn only success or failure from
 * them. Several methods take a bare RequestBean<Long> whose meaning differs per call: a chapter id
 * for the detail, showChapter and restore calls, but an article id for releaseChapter.
 * deleteChapterList sends many chapter ids in one request.
 */
interface ArticleChapterService {
    /**
     * 添加章节（保存为草稿）
     */
    @POST("author/chapter/addChapter")
    fun createChapter(@Body body: RequestBean<CreateChapterParam>): Observable<ResponseBean<Long>>

    /**
     * 添加章节（保存并发布）
     */
    @POST("author/chapter/addAndReleaseChapter")
    fun createAndReleaseChapter(@Body body: RequestBean<CreateChapterParam>): Observable<ResponseBean<Void>>

    /**
     * 修改草稿章节
     */
    @POST("author/chapter/modifyChapter")
    fun modifyChapter(@Body body: RequestBean<ModifyChapterParam>): Observable<ResponseBean<Long>>

    /**
     * 修改已发布章节
     */
    @POST("author/chapter/revisionChapter")
    fun revisionChapter(@Body body: RequestBean<ModifyChapterParam>): Observable<ResponseBean<Void>>

    /**
     * 获取文章章节列表（所有状态）
     * 参数 articleId
     */
    @POST("author/chapter/getAllChapterByArticleId")
    fun getAllChapterByArticleId(@Body body: RequestBean<PagerQuery<DraftChapterQuery>>): Observable<ResponseBean<ListBean<ArticleChapterVo>>>

    /**
     * 获取文章章节草稿列表（草稿和待审核）
     * 参数 articleId
     */
    @POST("author/chapter/getAllOnDraftChapterList")
    fun getAllOnDraftChapterList(@Body body: RequestBean<PagerQuery<DraftChapterQuery>>): Observable<ResponseBean<ListBean<ArticleChapterVo>>>

    /**
     * 获取已发布章节但是尚未上架的章节列表
     * 参数 articleId
     */
    @POST("author/chapter/getNotShelfChapterList")
    fun getNotShelfChapterList(@Body body: RequestBean<DraftChapterQuery>): Observable<ResponseBean<List<ArticleChapterVo>>>

    /**
     * 获取章节详情byId
     * 参数 chapterId
     */
    @POST("author/chapter/getChapterDetailById")
    fun getChapterDetailById(@Body body: RequestBean<Long>): Observable<ResponseBean<ArticleChapterDetailVo>>

    /**
     * 上架章节
     * 参数 chapterId
     */
    @POST("author/chapter/showChapter")
    fun showChapter(@Body body: RequestBean<Long>): Observable<ResponseBean<ChapterCurrentTaskVo>>

    /**
     * 获取回收站章节列表
     * 参数 PagerQuery<Long>
     */
    @POST("author/chapter/getChapterListFomTrash")
    fun getChapterListFromTrash(@Body body: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<ListBean<ArticleChapterVo>>>

    /**
     * 从回收站恢复章节
     * 参数 chapterId
     */
    @POST("author/chapter/restoreChapterFromTrash")
    fun restoreChapterFromTrash(@Body body: RequestBean<Long>): Observable<ResponseBean<Void>>

    /**
     * 删除章节into回收站
     * 参数 chapterId 列表
     */
    @POST("author/chapter/deleteChapterList")
    fun deleteChapterList(@Body body: RequestBean<List<Long>>): Observable<ResponseBean<Void>>

    /**
     * 修改章节排序
     * 参数 ModifyChapterSortParam
     */
    @POST("author/chapter/modifyChapterSort")
    fun modifyChapterSort(@Body body: RequestBean<ModifyChapterSortParam>): Observable<ResponseBean<Void>>

    /**
     * 发布草稿章节或待审核发布状态的章节
     * 参数 articleId
     */
    @POST("author/chapter/releaseChapter")
    fun releaseChapter(@Body body: RequestBean<Long>): Observable<ResponseBean<Void>>
}

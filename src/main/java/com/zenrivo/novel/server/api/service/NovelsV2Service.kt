package com.zenrivo.novel.server.api.service

import c.c.p
import com.zenrivo.blackpearl.ui.model.AddCoinResult
import com.zenrivo.blackpearl.ui.model.NovelChapter
import com.zenrivo.novel.server.api.query.ChapterReportQuery
import com.zenrivo.novel.server.api.query.NovelDownloadQuery
import com.zenrivo.novel.server.api.query.NovelVoteQuery
import com.zenrivo.novel.server.api.query.RecommendQuery
import com.zenrivo.novel.server.api.vo.AuthorNovelVo
import com.zenrivo.novel.server.api.vo.NovelDownloadInfoVo
import com.zenrivo.novel.server.api.vo.NovelShareVo
import com.zenrivo.novel.server.api.vo.NovelTypeVo
import com.zenrivo.novel.server.api.vo.NovelVo
import com.zenrivo.novel.server.api.vo.VoteConfigVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import com.zhexinit.ov.common.query.SortPagerQuery
import i.c.a_2
import i.c.m

interface NovelsV2Service {

    /*
       小说列表
       */
    @m("https://apiv2.reader.example/novel/getAll")
    fun getAll(@a_2 Request: RequestBean<PagerQuery<Long>>): p<ResponseBean<List<NovelVo>>>

    /*
       获取小说详情通过Id
       */
    @m("novel/getNovelById")
    fun getNovelById(@a_2 Request: RequestBean<Long>): p<ResponseBean<NovelVo>>

    /*
       获取小说章节列表
       */
    @m("novel/getChapterList")
    fun getChapters(@a_2 Request: RequestBean<SortPagerQuery<Long>>): p<ResponseBean<List<NovelChapter>>>

    /*
   * 获取作者信息
   * */
    @m("novel/getNovelByAuthor")
    fun getNovelByAuthor(@a_2 Request: RequestBean<Long>): p<ResponseBean<AuthorNovelVo>>

    @m("novel/getShareNovelInfo")
    fun getShareNovelInfo(@a_2 Request: RequestBean<Long>): p<ResponseBean<NovelShareVo>>


    /*
   * 获取首页推荐小说列表
   * */
    @m("novel/getRecommend")
    fun getRecommend(@a_2 Request: RequestBean<PagerQuery<Void>>): p<ResponseBean<List<NovelVo>>>

    @m("novel/getNovelDetailPageRecommend")
    fun getRecommendNovel(@a_2 Request: RequestBean<Void>): p<ResponseBean<List<NovelVo>>>

    /*
    * 获取标星小说列表
    * */
    @m("https://apiv2.reader.example/novel/getStarNovel")
    fun getStarNovel(@a_2 Request: RequestBean<PagerQuery<Void>>): p<ResponseBean<List<NovelVo>>>

    @m("novel/getSimilarNovel")
    fun getSimilarNovel(@a_2 Request: RequestBean<Long>): p<ResponseBean<List<NovelVo>>>

    @m("novel/getChapterById")
    fun getChapterById(@a_2 Request: RequestBean<Long>): p<ResponseBean<NovelChapter>>

    @m("novel/getNovelByChapterId")
    fun getNovelByChapterId(@a_2 Request: RequestBean<Long>): p<ResponseBean<NovelVo>>

    /**
     * 获取小说付费章节的Id列表
     */
    @m("novel/getChargeChapterIds")
    fun getChargeChapterIds(@a_2 Request: RequestBean<Long>): p<ResponseBean<List<Long>>>


    @m("novel/getDownloadChapterList")
    fun getDownloadChapterList(@a_2 Request: RequestBean<Long>): p<ResponseBean<List<NovelChapter>>>

    @m("novel/getDownloadInfo")
    fun getDownloadInfo(@a_2 Request: RequestBean<NovelDownloadQuery>): p<ResponseBean<NovelDownloadInfoVo>>

    /**
     * Same "v3" path as getShortDownloadInfo in NovelsService. getChargeDownloadInfo below keeps
     * "v2", matching that interface too.
     */
    @m("novel/v3/getDownloadInfo")
    fun getShortDownloadInfo(@a_2 Request: RequestBean<NovelDownloadQuery>): p<ResponseBean<NovelDownloadInfoVo>>

    @m("novel/v2/getDownloadInfo")
    fun getChargeDownloadInfo(@a_2 Request: RequestBean<NovelDownloadQuery>): p<ResponseBean<NovelDownloadInfoVo>>

    @m("novel/getAllByKey")
    fun getAllByKey(@a_2 Request: RequestBean<PagerQuery<String>>): p<ResponseBean<List<NovelVo>>>

    @m("novel/reportChapter")
    fun reportChapter(@a_2 Request: RequestBean<ChapterReportQuery>): p<ResponseBean<Void>>

    @m("novel/getRecommendBook")
    fun getRecommendBook(@a_2 Request: RequestBean<RecommendQuery>): p<ResponseBean<List<NovelVo>>>


    @m("novel/getVoteConfig")
    fun getVoteConfig(@a_2 Request: RequestBean<Void>): p<ResponseBean<List<VoteConfigVo>>>

    @m("novel/voteNovel")
    fun voteNovel(@a_2 Request: RequestBean<NovelVoteQuery>): p<ResponseBean<Void>>

    /**
     * Under "coin/" like NovelsService, although this interface serves novel calls. The path is
     * the same in both interfaces.
     */
    @m("coin/addcoin")
    fun getAddCoin(@a_2 Request: RequestBean<Long>): p<ResponseBean<AddCoinResult>>

    /**
     * One of the three full-URL paths in this interface. The same method in NovelsService uses the
     * relative "novel/getNovelTypeList".
     */
    @m("https://apiv2.reader.example/novel/getNovelTypeList")
    fun getNovelTypes(@a_2 Request: RequestBean<Void>): p<ResponseBean<List<NovelTypeVo>>>
}

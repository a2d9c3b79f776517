package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.param.ApplyChargeParam
import com.zenrivo.novelme.author.api.param.ApplyModifyCompletedStatusParam
import com.zenrivo.novelme.author.api.param.CreateArticleParam
import com.zenrivo.novelme.author.api.param.JoinNtwCompetitionParam
import com.zenrivo.novelme.author.api.param.ModifyNovelParam
import com.zenrivo.novelme.author.api.vo.ApplyChargeStatusVo
import com.zenrivo.novelme.author.api.vo.ArticleInfoModifyStatusVo
import com.zenrivo.novelme.author.api.vo.ArticleTypeVo
import com.zenrivo.novelme.author.api.vo.ArticleVo
import com.zenrivo.novelme.author.api.vo.AuthorDataStatisticVo
import com.zenrivo.novelme.author.api.vo.EnumResultVo
import com.zenrivo.novelme.author.api.vo.SignStatusVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.ListBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 作品相关接口
 */
interface ArticleService {
    /**
     * 创建新的文章
     * 参数 CreateArticleParam
     */
    @POST("author/novel/addMyNovel")
    fun createArticle(@Body body: RequestBean<CreateArticleParam>): Observable<ResponseBean<Long>>

    /**
     * 获取当前作者的文章列表
     * 参数 PagerQuery<Int>
     */
    @POST("author/novel/getMyNovelList")
    fun getArticleList(@Body paramsBody: RequestBean<PagerQuery<Int>>): Observable<ResponseBean<ListBean<ArticleVo>>>

    /**
     * 获取作品详情
     * 参数 articleId
     */
    @POST("author/novel/getNovelDetailById")
    fun getNovelDetailById(@Body paramsBody: RequestBean<Long>): Observable<ResponseBean<ArticleVo>>

    /**
     * 申请验证作品信息是否可以修改
     * 参数ArticleId
     */
    @POST("author/novel/getArticleInfoModifyStatus")
    fun getArticleInfoModifyStatus(@Body paramsBody: RequestBean<Long>): Observable<ResponseBean<ArticleInfoModifyStatusVo>>

    /**
     * 修改文章信息
     */
    @POST("author/novel/modifyMyNovel")
    fun modifyArticleInfo(@Body body: RequestBean<ModifyNovelParam>): Observable<ResponseBean<Void>>

    /**
     * 修改完结状态申请
     */
    @POST("author/novel/applyModifyCompletedStatus")
    fun applyModifyCompletedStatus(@Body body: RequestBean<ApplyModifyCompletedStatusParam>): Observable<ResponseBean<Void>>

    /**
     * 作者数据统计
     */
    @POST("author/novel/dataStatistics")
    fun getAuthorDataStatistics(@Body body: RequestBean<Void?>): Observable<ResponseBean<AuthorDataStatisticVo>>

    /**
     * 加入征文比赛
     */
    @POST("author/novel/joinNtwCompetition")
    fun joinNtwCompetition(@Body body: RequestBean<JoinNtwCompetitionParam>): Observable<ResponseBean<Void>>

    /**
    * 获取作品类型列表
     */
    @POST("author/novel/getNovelTypeList")
    fun getNovelTypeList(@Body body: RequestBean<Void?>): Observable<ResponseBean<List<ArticleTypeVo>>>

    /**
     * 是否满足申请收费
     * 参数 articleId
     * return EnumResultVo
     */
    @POST("author/novel/isSatisfyApplyCharge")
    fun isSatisfyApplyCharge(@Body body: RequestBean<Long>): Observable<ResponseBean<EnumResultVo>>

    /**
     * 申请收费
     * 参数 ApplyChargeParam
     */
    @POST("author/novel/applyCharge")
    fun applyCharge(@Body body: RequestBean<ApplyChargeParam>): Observable<ResponseBean<Void>>

    /**
    * 获取申请收费状态
    * 参数 articleId
     */
    @POST("author/novel/getApplyChargeStatus")
    fun getApplyChargeStatus(@Body body: RequestBean<Long>): Observable<ResponseBean<ApplyChargeStatusVo>>

    /**
     * 申请签约
     * 参数 articleId
     */
    @POST("author/novel/applySign")
    fun applySign(@Body body: RequestBean<Long>): Observable<ResponseBean<SignStatusVo>>
}

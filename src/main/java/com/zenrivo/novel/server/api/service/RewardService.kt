package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.RewardOrderQuery
import com.zenrivo.novel.server.api.query.RewardUserQuery
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.RewardPropVo
import com.zenrivo.novel.server.api.vo.RewardRecordVo
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 打赏的接口
 */
interface RewardService {

    /**
     * 获取打赏记录
     */
    @POST("reward/getRewardRecords")
    fun getRewardRecords(@Body requestBody: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<RewardRecordVo>>>

    /**
     * 获取所有打赏用户
     */
    @POST("reward/getRewardAllUser")
    fun getRewardAllUser(@Body requestBody: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<RewardUserVo>>>

    /**
     * 获取小说的打赏用户列表
     */
    @POST("reward/getRewardNovelAllUser")
    fun getRewardNovelAllUser(@Body requestBody: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<RewardUserVo>>>


    /**
     * 获取章节的打赏用户列表
     */
    @POST("reward/getRewardChapterAllUser")
    fun getRewardChapterAllUser(@Body requestBody: RequestBean<PagerQuery<Long>>): Observable<ResponseBean<List<RewardUserVo>>>

    /**
     * 获取道具列表
     */
    @POST("reward/getRewardProps")
    fun getRewardProps(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<List<RewardPropVo>>>

    /**
     * 获取打赏用户列表
     */
    @POST("reward/getRewardUsers")
    fun getRewardUsers(@Body requestBody: RequestBean<RewardUserQuery>): Observable<ResponseBean<List<RewardUserVo>>>


    /**
     * 打赏小说
     */
    @POST("reward/rewardNovel")
    fun rewardNovel(@Body requestBody: RequestBean<RewardOrderQuery>): Observable<ResponseBean<Void>>

    /**
     * 获取打赏订单
     */
    @POST("reward/getRewardOrder")
    fun getRewardOrder(@Body requestBody: RequestBean<RewardOrderQuery>): Observable<ResponseBean<OrderVo?>>

}

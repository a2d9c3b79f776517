package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.ReadPageInterceptionQuery
import com.zenrivo.novel.server.api.vo.InterceptionInfoVo
import com.zenrivo.novel.server.api.vo.LogoutInterceptionInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户弹窗的接口
 */
interface UserInterceptionService {

    /**
     * 获取阅读页弹窗
     */
    @POST("interception/getReadPageInterceptionInfo")
    fun getReadPageInterceptionInfo(@Body requestBody: RequestBean<ReadPageInterceptionQuery>): Observable<ResponseBean<InterceptionInfoVo?>>


    /**
     * 获取退出弹窗
     */
    @POST("interception/getLogoutInterceptionInfo")
    fun getLogoutInterceptionInfo(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<List<LogoutInterceptionInfoVo>>>

    /**
     * 获取退出弹窗应该显示的ID
     */
    @POST("interception/getLogoutInterceptionInfoIndex")
    fun getLogoutInterceptionInfoIndex(@Body requestBody: RequestBean<Long>): Observable<ResponseBean<Long>>

    /**
     * 弹窗点击回调
     */
    @POST("interception/clickCallback")
    fun clickCallback(@Body requestBody: RequestBean<Long>): Observable<ResponseBean<Void>>

}

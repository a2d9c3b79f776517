package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.ModifyTaskStateQuery
import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 任务相关的接口
 */
interface TaskService {

    /**
     * 签到
     */
    @POST("task/checkin")
    fun checkin(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<Void>>

    /**
     * 获取签到信息
     */
    @POST("task/getCheckInfo")
    fun getCheckInfo(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<CheckinVo>>


    /**
     * 获取任务列表
     */
    @POST("task/getTaskList")
    fun getTaskList(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<List<TaskVo>>>

    /**
     * 更新任务状态
     */
    @POST("task/updateTaskState")
    fun updateTaskState(@Body requestBody: RequestBean<ModifyTaskStateQuery>): Observable<ResponseBean<Void>>
}

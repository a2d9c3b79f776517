/*
 * Declares check-in and task calls. getCheckInfo uses a path relative to the base URL, while the
 * other three POST to absolute URLs on a fixed host.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.novel.server.api.query.ModifyTaskStateQuery
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface TaskService {

    @POST("task/getCheckInfo")
    fun getCheckInfo(@Body body: RequestBean<Void>): Observable<ResponseBean<CheckinVo>>

    /**
     * The body is a RequestBean of Void, so the request carries only what RequestBean itself
     * holds.
     */
    @POST("https://api.reader.example/v51_task/gettasklist")
    fun getTaskList(@Body body: RequestBean<Void>): Observable<ResponseBean<List<TaskVo>>>

    @POST("https://api.reader.example/v51_task/checkin")
    fun checkin(@Body body: RequestBean<Void>): Observable<ResponseBean<Void>>

    /**
     * Only the ResponseBean wrapper comes back, because a Void payload can only be null.
     */
    @POST("https://api.reader.example/v51_task/updatetaskstate")
    fun updateTaskState(@Body body: RequestBean<ModifyTaskStateQuery>): Observable<ResponseBean<Void>>

}

package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.vo.NotificationItemVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.ListBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户消息通知接口
 */
interface NotificationService {
    /**
     * 获取用户消息通知列表
     */
    @POST("author/notification/list")
    fun getUserNotificationList(@Body paramBody: RequestBean<PagerQuery<Void?>>): Observable<ResponseBean<ListBean<NotificationItemVo>>>

    /**
     * 标记某一条消息已读
     * 参数 notificationId
     */
    @POST("author/notification/markAsRead")
    fun markAsRead(@Body paramBody: RequestBean<Long>): Observable<ResponseBean<Void?>>

    /**
     * 清空通知消息
     */
    @POST("author/notification/clear")
    fun clearNotification(@Body paramBody: RequestBean<Void?>): Observable<ResponseBean<Void?>>
}

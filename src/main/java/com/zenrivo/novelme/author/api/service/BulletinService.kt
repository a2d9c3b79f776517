package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.vo.BulletinItemVo
import com.zenrivo.novelme.author.api.vo.MessageVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.ListBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 作者公告相关接口
 */
interface BulletinService {

    /**
     * 获取作者公告列表
     * 参数 [PagerQuery]
     */
    @POST("author/bulletin/list")
    fun getAuthorBulletinList(@Body body: RequestBean<PagerQuery<Int>>): Observable<ResponseBean<ListBean<BulletinItemVo>>>

    /**
     * 获取未读信息数量
     * 参数 null
     */
    @POST("author/bulletin/unreadNum")
    fun getUnreadNum(@Body body: RequestBean<Void>): Observable<ResponseBean<Int>>

    /**
     * 获取未读消息前面两条
     * 参数 null
     */
    @POST("author/bulletin/topTwo")
    fun getUnreadTopTwo(@Body body: RequestBean<Void>): Observable<ResponseBean<List<MessageVo>>>

    /**
     * 标记一条消息为已读
     * 参数 bulletinId
     */
    @POST("author/bulletin/markAsRead")
    fun markAsRead(@Body body: RequestBean<Long>): Observable<ResponseBean<Void>>

}

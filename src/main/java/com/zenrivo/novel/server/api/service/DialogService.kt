/*
 * Four Retrofit POST calls under dialog/ that fetch dialog info, either by a DialogQuery or by a
 * Long, and send channel and action reports back; each request goes out when its Observable is
 * subscribed.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.DialogActionCallbackQuery
import com.zenrivo.novel.server.api.query.DialogQuery
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface DialogService {
    /**
     * The only call here typed with MutableList, so callers may change the decoded list in place.
     */
    @POST("dialog/getDialogInfo")
    fun getDialogInfo(@Body reqBody: RequestBean<DialogQuery>): Observable<ResponseBean<MutableList<DialogInfoVo>>>

    @POST("dialog/getDialogInfoById")
    fun getDialogInfoById(@Body reqBody: RequestBean<Long>): Observable<ResponseBean<DialogInfoVo>>

    @POST("dialog/updateUserActiveChannel")
    fun updateUserActiveChannel(@Body reqBody: RequestBean<String>): Observable<ResponseBean<Void>>

    @POST("dialog/actionCallback")
    fun actionCallback(@Body reqBody: RequestBean<DialogActionCallbackQuery>): Observable<ResponseBean<Void>>
}

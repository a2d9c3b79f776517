/*
 * Two Retrofit POST calls for invite codes, one with no payload and one sending a String.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.vo.InviteH5Vo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface InviteService {
    /**
     * These paths carry no prefix, so they resolve directly under the Retrofit base URL.
     */
    @POST("getInviteCodeList")
    fun getInviteCodeList(@Body reqBody: RequestBean<Void>): Observable<ResponseBean<InviteH5Vo>>

    @POST("exchangeInviteCode")
    fun exchangeInviteCode(@Body reqBody: RequestBean<String>): Observable<ResponseBean<Void>>
}

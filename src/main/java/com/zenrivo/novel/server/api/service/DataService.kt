/*
 * Two Retrofit POST calls under data/ that upload client data and get back only a ResponseBean
 * envelope with a Void payload.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.ActionEventQuery
import com.zenrivo.novel.server.api.query.UserAppQuery
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface DataService {
    /**
     * Sends the whole UserAppQuery list in one request body.
     */
    @POST("data/userApp")
    fun saveUserAppData(@Body reqBody: RequestBean<List<UserAppQuery>>): Observable<ResponseBean<Void>>

    @POST("data/actionEvent")
    fun actionEvent(@Body reqBody: RequestBean<ActionEventQuery>): Observable<ResponseBean<Void>>
}

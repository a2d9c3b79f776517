/*
 * Maps four app/ endpoints to Retrofit POST calls whose bodies are RequestBean wrappers and whose
 * replies are ResponseBean wrappers delivered through RxJava Observables.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.AdEventTrackQuery
import com.zenrivo.novel.server.api.query.CheckUpdateQuery
import com.zenrivo.novel.server.api.vo.AppVersionVo
import com.zenrivo.novel.server.api.vo.AppVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface AppService {

    /**
     * RequestBean<Void> sends the envelope with no typed payload inside it.
     */
    @POST("app/getInitialInfo")
    fun getInitialInfo(@Body request: RequestBean<Void>): Observable<ResponseBean<AppVo>>

    @POST("app/checkUpdate")
    fun checkUpdate(@Body body: RequestBean<CheckUpdateQuery>): Observable<ResponseBean<AppVersionVo>>

    @POST("app/adEventTrack")
    fun adEventTrack(@Body body: RequestBean<AdEventTrackQuery>): Observable<ResponseBean<String>>

    /**
     * The Void reply type means no payload is decoded; only the ResponseBean envelope comes back.
     */
    @POST("app/automaticBuy")
    fun automaticBuy(@Body body: RequestBean<Boolean>): Observable<ResponseBean<Void>>
}

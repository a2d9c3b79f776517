/*
 * Retrofit interface for three author endpoints. Each is a POST whose body is wrapped in a
 * RequestBean, and each reply arrives as an RxJava Observable of a ResponseBean, so nothing is
 * sent until a caller subscribes.
 */
package com.zenrivo.blackpearl.service

import io.reactivex.Observable

import com.zenrivo.novelme.author.api.param.ApplyChargeParam
import com.zenrivo.novelme.author.api.vo.EnumResultVo
import com.zenrivo.novelme.author.api.vo.SignStatusVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import retrofit2.http.Body
import retrofit2.http.POST

interface ApplySignService {

    /**
     * Sends a single Long in the body and gets back a SignStatusVo.
     */
    @POST("https://api.reader-app.example/author/novel/applySign")
    fun applySign(@Body param: RequestBean<Long>): Observable<ResponseBean<SignStatusVo>>

    /**
     * The payload is typed Void, so nothing comes back beyond the ResponseBean wrapper itself.
     */
    @POST("https://api.reader-app.example/author/novel/applyCharge")
    fun applyCharge(@Body param: RequestBean<ApplyChargeParam>): Observable<ResponseBean<Void>>

    @POST("https://api.reader-app.example/author/novel/isSatisfyApplyCharge")
    fun isSatisfyApplyCharge(@Body param: RequestBean<Long>): Observable<ResponseBean<EnumResultVo>>
}

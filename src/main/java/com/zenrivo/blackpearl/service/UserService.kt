/*
 * Declares account calls on paths relative to the base URL. Every method except modifyUserInfo
 * sends a RequestBean body. Only getUserInfo, getUserProperty and modifyUserInfo return data; the
 * rest answer with a ResponseBean of Void.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.novel.server.api.query.PhoneBindQuery
import com.zenrivo.novel.server.api.query.VerificationCodeQuery
import com.zenrivo.novel.server.api.vo.UserPropertyVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserService {

    @POST("user/getUserInfo")
    fun getUserInfo(@Body body: RequestBean<Void>): Observable<ResponseBean<UserInfoVo>>

    @POST("user/requestVerificationCode")
    fun requestVerificationCode(@Body query: RequestBean<VerificationCodeQuery>): Observable<ResponseBean<Void>>

    /**
     * Takes a PhoneBindQuery, while bindPhoneWithoutCode takes only a String.
     */
    @POST("user/bindPhone")
    fun bindPhone(@Body query: RequestBean<PhoneBindQuery>): Observable<ResponseBean<Void>>

    @POST("user/unbindPhone")
    fun unbindPhone(@Body body: RequestBean<String>): Observable<ResponseBean<Void>>

    @POST("user/checkRedIcon")
    fun checkRedIcon(@Body body: RequestBean<String>): Observable<ResponseBean<Void>>

    /**
     * Sends the token as a bare String inside the bean, and the Void result carries no
     * confirmation data.
     */
    @POST("user/bindFcmToken")
    fun bindFcmToken(@Body body: RequestBean<String>): Observable<ResponseBean<Void>>

    /**
     * Multipart form. Each named RequestBody becomes its own form part. The unnamed file part must
     * get its form name when the MultipartBody.Part is built. A null part is left out of the form.
     */
    @Multipart
    @POST("user/modifyUserInfo")
    fun modifyUserInfo(
        @Part("name") name: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("format") format: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Observable<ResponseBean<UserInfoVo>>

    /**
     * Binds using just a String body, not the PhoneBindQuery that bindPhone needs.
     */
    @POST("user/bindPhoneWithoutCode")
    fun bindPhoneWithoutCode(@Body body: RequestBean<String>): Observable<ResponseBean<Void>>

    @POST("user/resetAutomaticBuy")
    fun resetAutomaticBuy(@Body body: RequestBean<Void>): Observable<ResponseBean<Void>>

    /**
     * Returns UserPropertyVo, a server-side type, unlike getUserInfo, which returns the ui.model
     * UserInfoVo.
     */
    @POST("user/getUserProperty")
    fun getUserProperty(@Body body: RequestBean<Void>): Observable<ResponseBean<UserPropertyVo>>

}

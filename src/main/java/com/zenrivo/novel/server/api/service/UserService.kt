/*
 * Declares the Retrofit endpoints for the signed-in user's profile, assets, auto-buy option, phone
 * binding, push token and red-dot checks. Most calls post a RequestBean body and return an RxJava
 * Observable of ResponseBean, so each request runs only when subscribed. The exception is
 * modifyUserInfo, which sends a multipart form instead of a body.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.PhoneBindQuery
import com.zenrivo.novel.server.api.query.VerificationCodeQuery
import com.zenrivo.blackpearl.ui.model.UserInfoVo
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

/**
 * bindPhone takes a PhoneBindQuery, while bindPhoneWithoutCode and unbindPhone take only a String.
 * In modifyUserInfo the name and format parts are required, but the avatar part is nullable;
 * Retrofit skips a null part, so passing null sends the form with no avatar.
 */
interface UserService {


    /**
     * 获取用户信息
     */
    @POST( "user/getUserInfo")
    fun getUserInfo(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<UserInfoVo>>

    /**
     * 设置自动购买选项
     */
    @POST( "user/resetAutomaticBuy")
    fun resetAutomaticBuy(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<Void>>

    /**
     * 获取用户资产
     */
    @POST( "user/getUserProperty")
    fun getUserProperty(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<UserPropertyVo>>

    /**
     * 请求验证码
     *
     * @param requestBody 验证码相关信息
     */
    @POST( "user/requestVerificationCode")
    fun requestVerificationCode(@Body requestBody: RequestBean<VerificationCodeQuery>): Observable<ResponseBean<Void>>

    /**
     * 绑定手机号
     */
    @POST( "user/bindPhone")
    fun bindPhone(@Body requestBody: RequestBean<PhoneBindQuery>): Observable<ResponseBean<Void>>

    /**
     * 无需验证码绑定手机号
     */
    @POST( "user/bindPhoneWithoutCode")
    fun bindPhoneWithoutCode(@Body requestBody: RequestBean<String>): Observable<ResponseBean<Void>>

    /**
     * 解绑手机号
     */
    @POST( "user/unbindPhone")
    fun unbindPhone(@Body requestBody: RequestBean<String>): Observable<ResponseBean<Void>>

    /**
     * 修改用户信息
     *
     * @param multipartFile 用户头像
     */
    @Multipart
    @POST( "user/modifyUserInfo")
    fun modifyUserInfo(
        @Part("name") name: RequestBody,
        @Part("format") format: RequestBody,
        @Part multipartFile: MultipartBody.Part?
    ): Observable<ResponseBean<UserInfoVo>>


    /**
     * 绑定 FCMToken
     */
    @POST( "user/bindFcmToken")
    fun bindFcmToken(@Body requestBody: RequestBean<String>): Observable<ResponseBean<Void>>

    /**
     * 检查红点
     */
    @POST( "user/checkRedIcon")
    fun checkRedIcon(@Body requestBody: RequestBean<String>): Observable<ResponseBean<Void>>


}

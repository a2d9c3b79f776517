/*
 * Declares the Retrofit endpoints for account sessions: registering and signing out a visitor, and
 * logging in. Every method posts a RequestBean body and returns an RxJava Observable of
 * ResponseBean, so nothing is sent until a caller subscribes.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.query.FacebookLoginBean
import com.zenrivo.novel.server.api.query.GoogleLoginBean
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The three login methods post to the same appUser/login path and differ only in their fixed
 * X-Social-Type header and body type, so on the wire the header, not the path, tells visitor,
 * Google and Facebook logins apart.
 */
interface UserLoginService {

    /**
     * 游客用户注册
     * */
    @POST("appUser/visitorLogin")
    fun visitorLogin(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<Void>>


    /**
     * 退出登录
     * */
    @POST("appUser/logout")
    fun loginOut(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<Void>>


    /**
     * 游客登录
     */
    @Headers("X-Social-Type: visitor")
    @POST("appUser/login")
    fun loginWithVisitor(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<LoginResultVo>>

    /**
     * 谷歌登录
     */
    @Headers("X-Social-Type: google")
    @POST("appUser/login")
    fun loginWithGoogle(@Body requestBody: RequestBean<GoogleLoginBean>): Observable<ResponseBean<LoginResultVo>>

    /**
     * Facebook登录
     */
    @Headers("X-Social-Type: facebook")
    @POST("appUser/login")
    fun loginWithFacebook(@Body requestBody: RequestBean<FacebookLoginBean>): Observable<ResponseBean<LoginResultVo>>
}

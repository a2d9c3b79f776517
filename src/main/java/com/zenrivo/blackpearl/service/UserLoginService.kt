/*
 * Declares login and logout calls on paths relative to the base URL. All three loginWith methods
 * POST to appUser/login and differ only in the static X-Social-Type header and their body type: a
 * FacebookLoginQuery, a GoogleLoginQuery or an empty Void bean. Each of the three yields a
 * LoginResultVo.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserLoginService {

    @POST("appUser/login")
    @Headers("X-Social-Type: facebook")
    fun loginWithFacebook(@Body body: RequestBean<FacebookLoginQuery>): Observable<ResponseBean<LoginResultVo>>

    @POST("appUser/login")
    @Headers("X-Social-Type: google")
    fun loginWithGoogle(@Body body: RequestBean<GoogleLoginQuery>): Observable<ResponseBean<LoginResultVo>>

    @POST("appUser/login")
    @Headers("X-Social-Type: visitor")
    fun loginWithVisitor(@Body body: RequestBean<Void>): Observable<ResponseBean<LoginResultVo>>

    /**
     * Uses a different path from loginWithVisitor and returns no LoginResultVo. WelcomeService
     * declares this same endpoint.
     */
    @POST("appUser/visitorLogin")
    fun visitorLogin(@Body body: RequestBean<Void>): Observable<ResponseBean<Void>>

    /**
     * Carries the token it is made with: the caller removes the token as soon as it has sent this.
     */
    @POST("appUser/logout")
    fun loginOut(@Header("token") token: String, @Body body: RequestBean<Void>): Observable<ResponseBean<Void>>
}

/*
 * Declares start-up calls. Launch recommendation, launch config, author URL and invite config POST
 * to absolute URLs, while visitor login and ad event tracking use base-relative paths.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.AuthorModel
import com.zenrivo.blackpearl.ui.model.ConfigVo
import com.zenrivo.blackpearl.ui.model.InviteConfigVo
import com.zenrivo.blackpearl.ui.model.WelcomeVo
import com.zenrivo.novel.server.api.query.AdEventTrackQuery
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface WelcomeService {

    @POST("https://api.reader.example/recommend/startup")
    fun getStartUp(@Body body: RequestBean<String>): Observable<ResponseBean<WelcomeVo>>

    /**
     * Has the same path and types as UserLoginService.visitorLogin, so both reach one endpoint.
     */
    @POST("appUser/visitorLogin")
    fun visitorLogin(@Body body: RequestBean<Void>): Observable<ResponseBean<Void>>

    /**
     * Returns a ResponseBean of String rather than Void.
     */
    @POST("app/adEventTrack")
    fun adEventTrack(@Body query: RequestBean<AdEventTrackQuery>): Observable<ResponseBean<String>>

    @POST("https://api.reader.example/v51_launch/Startup")
    fun getStartUpConfig(@Body body: RequestBean<String>): Observable<ResponseBean<ConfigVo>>

    @POST("https://api.reader.example/app/author")
    fun getAuthorUrl(@Body body: RequestBean<String>): Observable<ResponseBean<AuthorModel>>

    @POST("https://api.reader.example/invite/inviteconfig")
    fun getInviteConfig(@Body body: RequestBean<String>): Observable<ResponseBean<InviteConfigVo>>

}

package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.param.AuthenticationSubmitParam
import com.zenrivo.novelme.author.api.vo.AuthenticationInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 作者实名认证相关接口
 */
interface AuthenticationService {
    /**
     * 获取作者实名认证状态
     */
    @POST("author/authentication/getAuthenticationInfo")
    fun getAuthorAuthenticationStatus(@Body body: RequestBean<Void?>): Observable<ResponseBean<AuthenticationInfoVo>>

    /**
     * 作者实名认证
     */
    @POST("author/authentication/submit")
    fun authorAuthentication(@Body body: RequestBean<AuthenticationSubmitParam>): Observable<ResponseBean<Void?>>
}

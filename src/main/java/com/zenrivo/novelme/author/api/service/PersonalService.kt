package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.param.BeAuthorParam
import com.zenrivo.novelme.author.api.param.BecomeAuthorParam
import com.zenrivo.novelme.author.api.vo.AuthorInfoVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 个人信息相关接口
 */
interface PersonalService {
    /**
     * 申请成为作者
     * 参数 [BeAuthorParam]
     */
    @POST("author/personal/beAuthor")
    fun beAuthor(@Body params: RequestBean<BeAuthorParam>): Observable<ResponseBean<Long>>

    /**
     * 成为作者(对于已经注册过用户，只需要输入手机用户名和密码就能成为作者)
     * 参数 BecomeAuthorParam
     */
    @POST("author/personal/becomeAuthor")
    fun becomeAuthor(@Body params: RequestBean<BecomeAuthorParam>): Observable<ResponseBean<Void?>>

    /**
     * 获取当前用户的作者信息
     */
    @POST("author/personal/getPersonalData")
    fun getAuthorInfo(@Body body: RequestBean<Void?>): Observable<ResponseBean<AuthorInfoVo>>
}

/*
 * One Retrofit POST call to banner/getBanners that sends a String payload inside RequestBean and
 * emits the banner list inside ResponseBean.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.vo.BannerVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BannerService {
    @POST("banner/getBanners")
    fun getBanners(@Body reqBody: RequestBean<String>): Observable<ResponseBean<List<BannerVo>>>
}

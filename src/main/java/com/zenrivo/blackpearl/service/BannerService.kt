/*
 * Retrofit interface with one POST endpoint: it sends a String wrapped in a RequestBean and emits
 * a ResponseBean holding a list of BannerVo.
 */
package com.zenrivo.blackpearl.service

import io.reactivex.Observable

import com.zenrivo.novel.server.api.vo.BannerVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import retrofit2.http.Body
import retrofit2.http.POST

interface BannerService {

    @POST("https://api.reader-app.example/banner/getBanners")
    fun getBanners(@Body param: RequestBean<String>): Observable<ResponseBean<List<BannerVo>>>

}

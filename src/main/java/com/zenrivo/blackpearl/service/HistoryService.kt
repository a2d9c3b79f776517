/*
 * Declares one Retrofit POST endpoint that sends a list of Long ids and gets a list of Long ids
 * back.
 */
package com.zenrivo.blackpearl.service

import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  @Desc 阅读历史服务
 */
interface HistoryService {
    /**
     * Uses an absolute URL, so the base URL is ignored.
     */
    @POST("https://apiv2.storyapp.example//novel/readhistory")
    fun getShieldHistory(
        @Body param: RequestBean<List<Long>>
    ): Observable<ResponseBean<List<Long>>>
}

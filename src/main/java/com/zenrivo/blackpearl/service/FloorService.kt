/*
 * Declares one Retrofit POST endpoint that pages through novels, with a Long carried as the
 * PagerQuery data.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  楼层小说
 */
interface FloorService {
    @POST("floor/getNovelInFloor")
    fun getNovelInFloor(
        @Body param: RequestBean<PagerQuery<Long>>
    ): Observable<ResponseBean<List<NovelVo>>>
}

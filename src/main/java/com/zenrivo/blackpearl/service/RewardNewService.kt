/*
 * Declares one relative-path POST for rewarding a novel; its ResponseBean of Void carries no
 * payload to read.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.RewardOrderNewQuery
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RewardNewService {

    @POST("reward/rewardNovel")
    fun rewardNovel(@Body body: RequestBean<RewardOrderNewQuery>): Observable<ResponseBean<Void>>

}

/*
 * Declares two VIP calls on base-relative paths: one fetches a list of VipPriceVo, and the other
 * turns a VipOrderQuery into a VipOrderVo.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.VipOrderQuery
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zenrivo.novel.server.api.vo.VipOrderVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface VipService {

    @POST("vip/getVipPriceList")
    fun getVipPriceList(@Body body: RequestBean<Void>): Observable<ResponseBean<List<VipPriceVo>>>

    @POST("vip/getVipOrderInfo")
    fun getVipOrderInfo(@Body body: RequestBean<VipOrderQuery>): Observable<ResponseBean<VipOrderVo>>

}

/*
 * Declares the Retrofit endpoints for VIP purchases, each returning an RxJava Observable that
 * sends its POST only on subscription.
 */
package com.zenrivo.novel.server.api.service

import com.zenrivo.novel.server.api.vo.VipOrderVo
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * vip相关接口
 */
interface VipService {

    /**
     * 根据VIP获取 充值选项
     */
    @POST("vip/getVipPriceList")
    fun getVipPriceList(@Body requestBody: RequestBean<Void>): Observable<ResponseBean<List<VipPriceVo>>>

    /**
     * Looks up a VIP order by the Long sent in the body; the payload type is nullable, so callers
     * must handle the case of no order.
     */
    @POST( "vip/getVipOrderInfo")
    fun getVipOrderInfo(@Body requestBody: RequestBean<Long>): Observable<ResponseBean<VipOrderVo?>>


}

/*
 * Declares voucher calls, all POSTing to absolute URLs. They fetch an expiry hint and two paged
 * lists of VouchersVo.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.VouchersHintVo
import com.zenrivo.blackpearl.ui.model.VouchersVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface VouchersService {

    @POST("https://api.reader.example/v51_voucher/Willexpire")
    fun getWillexpire(@Body body: RequestBean<String>): Observable<ResponseBean<VouchersHintVo>>

    /**
     * The PagerQuery of Void carries paging only. getVouchersDetails uses the same result type but
     * adds an Int value to its PagerQuery.
     */
    @POST("https://api.reader.example/v51_voucher/kuponconsumerecord")
    fun getConsumeRecord(@Body body: RequestBean<PagerQuery<Void>>): Observable<ResponseBean<List<VouchersVo>>>

    @POST("https://api.reader.example/v51_voucher/kupon")
    fun getVouchersDetails(@Body body: RequestBean<PagerQuery<Int>>): Observable<ResponseBean<List<VouchersVo>>>

}

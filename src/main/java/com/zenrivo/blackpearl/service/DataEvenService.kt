package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.RateNumberQuery
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  @Desc 关于数据相关的统计
 */
interface DataEvenService {
    /**
     * 统计评分弹框次数
     */
    @POST("https://apiv2.storyapp.example/user/addgraderecord")
    fun putRateDialogNumber(
            @Body param: RequestBean<RateNumberQuery>
    ): Observable<ResponseBean<Void>>
}

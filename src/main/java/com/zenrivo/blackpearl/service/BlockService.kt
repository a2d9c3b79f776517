/*
 * Declares two Retrofit POST endpoints for user blocking. One sends a BlockQuery and returns a
 * Boolean, and the other pages through the block list and may return a null list. Both use
 * absolute URLs, so Retrofit ignores the base URL for them.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.zenrivo.blackpearl.ui.model.BlockQuery
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BlockService {

    @POST("https://apiv2.storyapp.example//user/blockuser")
    fun blockUser(
            @Body param: RequestBean<BlockQuery>
    ): Observable<ResponseBean<Boolean>>

    @POST("https://apiv2.storyapp.example//user/getuserblocklist")
    fun getUserBlockList(
            @Body param: RequestBean<PagerQuery<BlockListVo>>
    ): Observable<ResponseBean<List<BlockListVo>?>>

}

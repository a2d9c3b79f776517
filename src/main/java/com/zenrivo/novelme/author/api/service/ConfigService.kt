/*
 * Retrofit contract for reading the management configuration as a ConfigurationVo through one
 * POST.
 */
package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.vo.ConfigurationVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Void? as the payload type lets the caller send a RequestBean that carries no data.
 */
interface ConfigService {
    /**
     * 获得管理设置配置参数
     */
    @POST("author/config/getConfiguration")
    fun getConfiguration(@Body body: RequestBean<Void?>): Observable<ResponseBean<ConfigurationVo>>
}

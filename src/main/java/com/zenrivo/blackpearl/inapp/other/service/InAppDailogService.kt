/*
 * Retrofit API that fetches pop-up dialog entries as an RxJava Observable.
 */
package com.zenrivo.blackpearl.inapp.other.service

import com.zenrivo.blackpearl.inapp.dialog.model.AppPopDialogResultData
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface InAppDailogService {
    /**
     * The absolute URL here replaces the Retrofit base URL, and the request body carries a String
     * payload.
     */
    @POST("https://api.example/popup/index")
    fun getNewPopUpDialogInfo(@Body data: RequestBean<String>): Observable<ResponseBean<AppPopDialogResultData>>
}

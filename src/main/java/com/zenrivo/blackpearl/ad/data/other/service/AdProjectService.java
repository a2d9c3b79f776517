/*
 * Retrofit interface with a single POST call. It sends a RequestBean with a String payload as the
 * request body and emits the wrapped AdProjectResultData once through an RxJava Observable.
 */
package com.zenrivo.blackpearl.ad.data.other.service;

import com.zenrivo.blackpearl.ad.data.bean.AdProjectResultData;
import com.zhexinit.ov.common.bean.RequestBean;
import com.zhexinit.ov.common.bean.ResponseBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdProjectService {
    /**
     * 获取最新的插屏信息
     */
    // POST request with the request bean as body
    @POST("https://apiv2.service.example/ads/getadsinfo")
    Observable<ResponseBean<AdProjectResultData>> getNewPopUpDialogInfo(@Body RequestBean<String> params);
}

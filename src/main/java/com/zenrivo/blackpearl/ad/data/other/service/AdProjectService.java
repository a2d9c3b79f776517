package com.zenrivo.blackpearl.ad.data.other.service;

import com.zenrivo.blackpearl.ad.data.bean.AdProjectResultData;
import com.zhexinit.ov.common.bean.RequestBean;
import com.zhexinit.ov.common.bean.ResponseBean;

import j.b0.a;
import j.b0.o;

/**
 * Fetches the latest ad configs, returned inside a ResponseBean wrapping AdProjectResultData.
 */
public interface AdProjectService {
    /**
     * 获取最新的插屏信息
     */
    // POST request with the request bean as body
    @o("https://apiv2.service.example/ads/getadsinfo")
    d.c.o<ResponseBean<AdProjectResultData>> getNewPopUpDialogInfo(@a RequestBean<?> params);
}

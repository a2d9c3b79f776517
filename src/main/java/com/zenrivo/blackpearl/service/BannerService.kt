package com.zenrivo.blackpearl.service

import c.c.p

import com.zenrivo.novel.server.api.vo.BannerVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import i.c.a_2
import i.c.m

interface BannerService {

    /**
     * The request body is a single String; the reply carries a list of BannerVo.
     */
    @m("https://api.reader-app.example/banner/getBanners")
    fun getBanners(@a_2 param: RequestBean<String>): p<ResponseBean<List<BannerVo>>>

}

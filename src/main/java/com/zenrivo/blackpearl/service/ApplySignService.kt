package com.zenrivo.blackpearl.service

import c.c.p

import com.zenrivo.novelme.author.api.param.ApplyChargeParam
import com.zenrivo.novelme.author.api.vo.EnumResultVo
import com.zenrivo.novelme.author.api.vo.SignStatusVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean

import i.c.a_2
import i.c.m

/**
 * Each call sends its argument wrapped in a RequestBean and gets a ResponseBean back; applySign
 * and isSatisfyApplyCharge each send a single Long.
 */
interface ApplySignService {

    @m("https://api.reader-app.example/author/novel/applySign")
    fun applySign(@a_2 param: RequestBean<Long>): p<ResponseBean<SignStatusVo>>

    /**
     * The Void payload means callers can only inspect the ResponseBean envelope.
     */
    @m("https://api.reader-app.example/author/novel/applyCharge")
    fun applyCharge(@a_2 param: RequestBean<ApplyChargeParam>): p<ResponseBean<Void>>

    @m("https://api.reader-app.example/author/novel/isSatisfyApplyCharge")
    fun isSatisfyApplyCharge(@a_2 param: RequestBean<Long>): p<ResponseBean<EnumResultVo>>
}

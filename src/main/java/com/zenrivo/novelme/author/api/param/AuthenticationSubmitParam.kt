/*
 * Serializable form holding identity, contact, address, document picture URLs, a verification code
 * and guardian fields for one submission. Every field is a nullable var that defaults to null, so
 * callers must check which ones were filled in.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class AuthenticationSubmitParam : Serializable {
    /**
     * 成人
     */
    var adult: Boolean? = null

    /**
     * 名
     */
    var givenName: String? = null

    /**
     * 姓
     */
    var familyName: String? = null

    /**
     * 身份证号
     */
    var cardNo: String? = null

    /**
     * 身份证正面照URL
     */
    var cardPic: String? = null

    /**
     * 手持身份证URL
     */
    var cardHandPic: String? = null

    /**
     * 电话
     */
    var phone: String? = null

    /**
     * 验证码
     */
    var verificationCode: String? = null

    /**
     * 邮箱
     */
    var email: String? = null

    /**
     * 笔名
     */
    var penName: String? = null

    /**
     * 姓名
     */
    var name: String? = null

    /**
     * 省
     */
    var province: String? = null

    /**
     * 市
     */
    var city: String? = null

    /**
     * 区
     */
    var area: String? = null

    /**
     * 详细住址
     */
    var address: String? = null

    /**
     * 学生证
     */
    var studentCard: String? = null

    /**
     * 家庭卡
     */
    var familyCard: String? = null

    var rt: String? = null

    var rw: String? = null

    var village: String? = null

    /*
     * 法定监护人
     */
    var guarderName: String? = null

    /*
     * 监护人关系
     */
    var guarderRelation: String? = null

    /*
     * 监护人手机
     */
    var guarderPhone: String? = null

    /*
     * 监护人邮箱
     */
    var guarderEmail: String? = null


    /**
     * Covers only the fields up to email and leaves out pen name, name, address, document,
     * guardian, rt, rw and village.
     */
    override fun toString(): String {
        return "AuthenticationSubmitParam(adult=$adult, givenName=$givenName, familyName=$familyName, cardNo=$cardNo, cardPic=$cardPic, cardHandPic=$cardHandPic, phone=$phone, verificationCode=$verificationCode, email=$email)"
    }


}

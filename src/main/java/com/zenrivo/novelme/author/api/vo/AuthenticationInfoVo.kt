/*
 * Holds an author's identity verification record: review status and reason, adult flag, real and
 * pen names, contact details, address parts, ID card number and picture URLs with their storage
 * keys, and guardian details.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class AuthenticationInfoVo : Serializable {
    var userId: Long? = null
    var status: Int? = null
    var failMessage: String? = null
    var adult: Boolean? = null
    var city: String? = null
    var area: String? = null
    var email: String? = null
    var name: String? = null
    var penName: String? = null
    var guarderName: String? = null
    var guarderPhone: String? = null
    var guarderEmail: String? = null
    var guarderRelation: String? = null
    var givenName: String? = null //名
    var familyName: String? = null //姓
    var address: String? = null
    var cardNo: String? = null
    var phone: String? = null
    var cardPic: String? = null
    var cardPicOsskey: String? = null
    var cardHandPic: String? = null
    var cardHandPicOssKey: String? = null
    var familyCard: String? = null
    var studentCard: String? = null
    var province: String? = null
    var rt: String? = null
    var rw: String? = null
    var village: String? = null

    /**
     * Prints only status, failure reason, adult flag, given and family names, card number, both
     * card picture URLs, phone and email; guardian, address and storage-key fields are left out.
     */
    override fun toString(): String =
        "AuthenticationInfoBO(" +
                "status=$status, failMessage=$failMessage, adult=$adult, " +
                "givenName=$givenName, familyName=$familyName, " +
                "cardNo=$cardNo, cardPic=$cardPic, cardHandPic=$cardHandPic, " +
                "phone=$phone, email=$email)"
}

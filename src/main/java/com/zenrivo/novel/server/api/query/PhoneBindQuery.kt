/*
 * Holds a phone number and a verification code as nullable strings.
 */
package com.zenrivo.novel.server.api.query

class PhoneBindQuery {
    var phone: String? = null
    var verificationCode: String? = null
}

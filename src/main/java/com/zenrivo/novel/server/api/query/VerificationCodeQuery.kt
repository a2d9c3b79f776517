/*
 * A nullable phone string and an Int type, both null by default.
 */
package com.zenrivo.novel.server.api.query

class VerificationCodeQuery {
    var phone: String? = null
    var type: Int? = null
}

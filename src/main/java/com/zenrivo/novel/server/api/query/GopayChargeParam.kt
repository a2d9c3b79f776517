/*
 * Holds a nullable orderId and callBack string, both unset at construction.
 */
package com.zenrivo.novel.server.api.query

class GopayChargeParam {
    var orderId: String? = null
    var callBack: String? = null
}

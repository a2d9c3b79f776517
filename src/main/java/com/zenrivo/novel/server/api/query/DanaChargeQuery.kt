/*
 * Holds two nullable strings, orderSn and redirectUrl, both null until assigned.
 */
package com.zenrivo.novel.server.api.query

class DanaChargeQuery {
    var orderSn: String? = null
    var redirectUrl: String? = null
}

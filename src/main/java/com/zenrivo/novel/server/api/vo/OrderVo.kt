/*
 * A nullable String orderId and Int grossAmount, both null by default.
 */
package com.zenrivo.novel.server.api.vo

class OrderVo {
    var orderId: String? = null
    var grossAmount: Int? = null
}

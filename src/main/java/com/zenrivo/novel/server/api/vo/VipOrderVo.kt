/*
 * Same shape as OrderVo: a nullable orderId and an Int grossAmount.
 */
package com.zenrivo.novel.server.api.vo

class VipOrderVo {
    var orderId: String? = null
    var grossAmount: Int? = null
}

/*
 * Three nullable strings, the signature, the purchase data and the order number, all null until
 * set.
 */
package com.zenrivo.novel.server.api.query

class GooglePlayInappCallbackQuery {
    var dataSignature: String? = null
    var purchaseData: String? = null
    var orderNo: String? = null
}

/*
 * Nullable order-number and email strings, unset until assigned.
 */
package com.zenrivo.novel.server.api.query

class XenditFPCParam {
    var orderNo: String? = null
    var email: String? = null
}

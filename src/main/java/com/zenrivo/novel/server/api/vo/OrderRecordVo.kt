/*
 * A nullable description, Long price and Long time, all unset at first.
 */
package com.zenrivo.novel.server.api.vo

class OrderRecordVo {
    var description: String? = null
    var price: Long? = null
    var time: Long? = null
}

/*
 * Four nullable fields, a String deviceId, Long dialogId, Int type and String argument, all null
 * by default.
 */
package com.zenrivo.novel.server.api.query

class DialogActionCallbackQuery {
    var deviceId: String? = null
    var dialogId: Long? = null
    var type: Int? = null
    var argument: String? = null
}

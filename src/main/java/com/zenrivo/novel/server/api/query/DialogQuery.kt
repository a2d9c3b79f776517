/*
 * Three nullable fields, deviceId, location and argument, all null until a caller fills them.
 */
package com.zenrivo.novel.server.api.query

class DialogQuery {
    var deviceId: String? = null
    var location: Int? = null
    var argument: String? = null
}

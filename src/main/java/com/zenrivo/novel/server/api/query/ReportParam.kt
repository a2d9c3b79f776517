/*
 * Four nullable fields: a Long id, String content, and Int type and kind.
 */
package com.zenrivo.novel.server.api.query

class ReportParam {
    var id: Long? = null
    var content: String? = null
    var type: Int? = null
    var kind: Int? = null
}

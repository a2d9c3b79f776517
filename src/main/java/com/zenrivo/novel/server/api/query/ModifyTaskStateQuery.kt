/*
 * A nullable Long id and Int status, both null until a caller sets them.
 */
package com.zenrivo.novel.server.api.query

class ModifyTaskStateQuery {
    var id: Long? = null
    var status: Int? = null
}

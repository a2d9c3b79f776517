/*
 * Two nullable Longs, id and param, both null at construction.
 */
package com.zenrivo.novel.server.api.query

class RankQuery {
    var id: Long? = null
    var param: Long? = null
}

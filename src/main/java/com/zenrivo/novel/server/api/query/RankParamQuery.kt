package com.zenrivo.novel.server.api.query

class RankParamQuery {
    var key: Long? = null
    var value: String? = null
}

package com.zenrivo.novel.server.api.vo

/**
 * The novel fields that every list item of a novel shows: name, brief and cover.
 */
interface BaseNovelVo {
    var name: String?
    var brief: String?
    var coverUrl: String?
}

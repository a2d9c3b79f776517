/*
 * Four nullable fields, among them a Boolean first-open flag and a list of Long ids.
 */
package com.zenrivo.novel.server.api.query

class ReadPageInterceptionQuery {
    var currentReadChapterId: Long? = null
    var firstOpenApp: Boolean? = null
    var todayReadChapterCount: Long? = null
    var userReadNovelIdList: List<Long>? = null
}

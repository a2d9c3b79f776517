/*
 * Holds coin, kupon, userId and firstBuy values plus a ChapterPayInfoVo list.
 */
package com.zenrivo.blackpearl.ui.model

class UserPayInfoVo {
    var coin: Int? = null
    var kupon: Int? = null
    var userId: Long? = null
    var firstBuy: Boolean? = null
    var chapterPayInfoList: List<ChapterPayInfoVo>? = null

}

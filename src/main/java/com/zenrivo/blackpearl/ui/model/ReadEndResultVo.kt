/*
 * Holds two template strings, one of them named for iOS, along with an end-of-reading
 * recommendation slot and a list of hot comments.
 */
package com.zenrivo.blackpearl.ui.model

class ReadEndResultVo {

    var template: String? = null

    var template_ios: String? = null

    /** 阅读完成推荐位 */
    var end_rec: RecmmendVo? = null

    /** 热门书评 */
    var hot_comment: List<ReadEenHotCommentListVo>? = null
}

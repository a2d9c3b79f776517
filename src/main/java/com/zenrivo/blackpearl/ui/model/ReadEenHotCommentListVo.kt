/*
 * Describes one hot comment: its ids, its text, and the author's name and avatar, all as nullable
 * strings.
 */
package com.zenrivo.blackpearl.ui.model

class ReadEenHotCommentListVo {
    var id: String? = null
    var user_id: String? = null
    /** 书评 */
    var content: String? = null

    /** 用户名字 */
    var nickname: String? = null

    /** 用户头像 */
    var avatar_url: String? = null
}

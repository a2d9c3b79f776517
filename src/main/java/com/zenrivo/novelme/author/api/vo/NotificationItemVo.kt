/*
 * Serializable warning-notification item holding an ID, a level, content, a handling status where
 * 1 means unhandled, and a creation time. All fields are nullable.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 警告通知列表
 */
class NotificationItemVo : Serializable {

    /**
     * 主键
     */
    var id: Long? = null


    /**
     * 状态 levelWarning
     */
    var level: Int? = null


    /**
     * 内容
     */
    var content: String? = null

    /**
     * 1未处理
     */
    var status: Int? = null


    /**
     * 创建时间
     */
    var createdAt: Long? = null




    override fun toString(): String {
        // All five fields appear in the string, including the full content.
        return "NotificationItemBO(id=$id, level=$level,content=$content,status=$status, createdAt=$createdAt)"
    }


}

/*
 * Serializable record of one announcement: its ID, title, body, read state (1 unread, 2 read) and
 * release time. All fields are nullable and start as null.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 公告信息
 */
class BulletinItemVo : Serializable {

    /**
     * 主键
     */
    var id: Long? = null


    /**
     * 标题
     */
    var title: String? = null


    /**
     * 内容
     */
    var content: String? = null

    /**
     * 1未读 2已读
     */
    var status: Int? = null

    /**
     * 发布时间
     */
    var releasedAt: Long? = null


    override fun toString(): String {
        // The full content is written into the string, so long announcement bodies make long log
        // lines.
        return "BulletinItemVo(id=$id, title=$title,content=$content,status=$status, releasedAt=$releasedAt)"
    }

}

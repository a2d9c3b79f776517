/*
 * Serializable message entry for a single message. It holds an ID, a title, content, a read state
 * (1 unread, 2 read), a creation time and a type (1 system announcement, 2 in-site letter).
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 消息模块
 */
class MessageVo: Serializable {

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
     * 消息发布时间
     */
    var createdAt: Long? = null


    /**
     * 消息类型 系统公告 1 站内信 2
     * */
    var type: Int? = null


    override fun toString(): String {
        // Every field except type is written, so the string alone does not show whether the
        // message is an announcement or a letter.
        return "BulletinItemVo(id=$id, title=$title,content=$content,status=$status, createdAt=$createdAt)"
    }


}

/*
 * Serializable query describing one user action: an action code, the id of the novel or chapter it
 * concerns, and two reserved fields. The companion lists the action codes, each a fixed lowercase
 * string.
 */
package com.zenrivo.novel.server.api.query

import java.io.Serializable

class ActionEventQuery  : Serializable {

    /**
     * 动作
     */
    var action: String? = null
    /**
     * 小说id或章节id等
     */
    var associatedId: Long? = null
    /**
     * 预留
     */
    var value: String? = null
    /**
     * 预留
     */
    var number: Long? = null

    /**
     * Prints all four fields on one line for logging, and a null field shows as the text null.
     */
    override fun toString(): String {
        return "ActionEventQuery(action=$action, associatedId=$associatedId, value=$value, number=$number)"
    }

    /**
     * Nothing ties action to these values because it is a plain String; callers copy one in, so
     * changing a constant's text changes what ends up in action.
     */
    companion object {
        const val ACTION_EVENT_RECOMMENT_CLICK = "recomment_click"//点击推荐书籍
        const val ACTION_EVENT_NOVEL_SUBSCRIBE = "novel_subscription"//点击订阅
        const val ACTION_EVENT_CHAPTER_CLICK = "chapter_click"//点击章节目录
        const val ACTION_EVENT_NOVEL_COMMIT = "novel_commit"//评分并且评论
        const val ACTION_EVENT_ELASTIC_SEARCH = "elastic_search"//搜索
        const val ACTION_EVENT_CHAPTER_READ_THROUGH = "chapter_read_through"//阅读小说整本
        const val ACTION_EVENT_NOVEL_KEY_SEARCH = "novel_key_search"//关键字搜索
        const val ACTION_EVENT_NOVEL_CLICK = "novel_click"//点击书籍名称
        const val ACTION_EVENT_BANNER_CLICK = "banner_click"//点击轮播
        const val ACTION_EVENT_FLOOR_LOCATION_CLICK = "floor_location_click"//点击楼层位置
        const val ACTION_EVENT_BANNER_LOCATION_CLICK = "banner_location_click"//点击轮播位置
        const val ACTION_EVENT_NOVEL_READTIME = "novel_readtime"//阅读小说时长
        const val ACTION_EVENT_NOVEL_READ_USER = "novel_read_user"//阅读小说的用户
        const val ACTION_EVENT_SEEN_CHARGE_CHAPTER = "seen_charge_chapter"//观看收费章节
    }
}

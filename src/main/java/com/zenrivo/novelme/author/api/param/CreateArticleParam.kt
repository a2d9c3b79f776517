package com.zenrivo.novelme.author.api.param

import java.io.Serializable

/**
 * Open because BeAuthorParam extends it and reuses these book fields.
 */
open class CreateArticleParam : Serializable {

    /**
     * 书名
     */
    var name: String? = null

    /**
     * 频道
     */
    var channel: Long? = null

    /**
     * 题材id
     */
    var typeId: Long? = null

    /**
     * 简介
     */
    var brief: String? = null

    /**
     * 版权信息
     */
    var copyright: Long? = null

    /**
     * 封面图
     */
    var coverUrl: String? = null

    /**
     * 参加 ntw 比赛的状态
     */
    var ntwCompetitionStatus: Int? = null

    /**
     * 参加的 ntw 比赛类型
     */
    var ntwCompetitionType: Int? = null

    override fun toString(): String {
        return "CreateArticleParam(name=$name, typeId=$typeId， brief=$brief, coverUrl=$coverUrl)"
    }

}

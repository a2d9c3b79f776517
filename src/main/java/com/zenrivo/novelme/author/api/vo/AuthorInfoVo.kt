/*
 * Serializable holder for an author's profile as returned by the author API, covering IDs, names,
 * portrait URL, onboarding, authentication and creation states, and phone. Every field is a
 * nullable var that starts as null, so anything the caller does not set stays null. Only toString
 * adds behaviour.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 作者个人信息
 */
class AuthorInfoVo : Serializable {

    /**
     * 主键
     */
    var id: Long? = null
    /**
     * 作者id
     */
    var authorId: Long? = null
    /**
     * 昵称
     */
    var name: String? = null
    /**
     * 笔名
     */
    var penName: String? = null

    /**
     * 头像
     */
    var portraitUrl: String? = null

    /**
     * 是否完成新手任务状态 1已完成 0未完成
     */
    var guideComplete: Boolean? = null

    /**
     * 是否完成完成认证 1 已认证 0未认证 2待审核
     */
    var authenticationStatus: Int? = null

    /**
     * 1有创作 0无创作
     */
    var creationStatus: Int? = null

    /**
     * 认证后台返回信息
     */
    var authenticationMessage: String? = null

    var phone: String? = null

    /**
     *  1老用户 0 则为新用户
     */
    var hasBeanAuthor: Boolean? = null

    /**
     * The text covers the IDs, names, portrait and the three status fields; authenticationMessage,
     * phone and hasBeanAuthor never appear in it.
     */
    override fun toString(): String {
        return "PersonalBO(id=$id, authorId=$authorId, name=$name, penName=$penName, portraitUrl=$portraitUrl, guideComplete=$guideComplete, authenticationStatus=$authenticationStatus, creationStatus=$creationStatus)"
    }


}

/*
 * Gathers what an author's work overview shows about one article: identity, size, popularity,
 * charge and sign application state, reward totals, audit state, competition entry and draft
 * counts. Every property is a nullable var that starts as null, so an unset value cannot be told
 * apart from an explicit null.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

class ArticleVo : Serializable {
    var id: Long? = null
    var authorId: Long? = null
    var name: String? = null
    var brief: String? = null
    var coverUrl: String? = null
    var chapterNum: Long? = null
    var totalWordCount: Long? = null
    var typeName: String? = null
    var latestChapter: String? = null
    var updatedAt: Long? = null
    /**
     * readTimes and yesterday hold text, unlike the Long counters around them, so no arithmetic
     * can be done on them directly.
     */
    var readTimes: String? = null
    var subscriptionCount: Long? = null
    var status: Int? = null
    /**完本标识*/
    var completedStatus: Int? = null
    var sourceType: Int? = null
    var inCompetition: Boolean? = null
    var stars: Int? = null
    var rank: Int? = null
    var signedLevel: Int? = null  // 签约等级
    var chargeStatus: Int? = null // 付费申请状态
    /** Sign application: 0 none, 1 under review, 2 signed, 3 refused (as SignStatusVo). */
    var signApplyStatus: Int? = null
    //申请进度
    var chargeStatusMessage: String? = null
    var canCharge: Int? = null
    var rewardNum: Long? = null
    var rewardMoney: Long? = null
    var yesterday: String? = null
    var infoAuditMessage: String? = null
    var infoAuditStatus: Int? = null
    var ntwCompetitionType: Int? = null
    var ntwCompetitionQualification: Boolean? = null
    // 作品发布时间
    var releaseAt: Long? = null
    //昨日预估收益
    var yesterdayPredictionIncome: Long? = null
    //草稿章节数
    var draftChapterCount:Long? = null
    /******** 参赛 *******/
    // 参加的比赛数量
    var competitionNum: Int? = null
    //所有章节均审核通过
    var allChaptersAuditSuccess: Boolean? = null
    //所有章节数量
    var allChapterNum: Long? = null

    /**
     * Log text is labelled NovelBO and stops at yesterday, leaving out the audit, competition,
     * release, income and draft fields.
     */
    override fun toString(): String {
        return "NovelBO(" +
                "id=$id, " +
                "authorId=$authorId, " +
                "name=$name, " +
                "brief=$brief, " +
                "coverUrl=$coverUrl, " +
                "chapterNum=$chapterNum, " +
                "totalWordCount=$totalWordCount, " +
                "typeName=$typeName, " +
                "latestChapter=$latestChapter, " +
                "updatedAt=$updatedAt, " +
                "readTimes=$readTimes, " +
                "subscriptionCount=$subscriptionCount, " +
                "status=$status, " +
                "completedStatus=$completedStatus, " +
                "sourceType=$sourceType, " +
                "inCompetition=$inCompetition, " +
                "stars=$stars, " +
                "rank=$rank, " +
                "signedLevel=$signedLevel " +
                "chargeStatus= $chargeStatus, " +
                "canCharge=$canCharge, " +
                "rewardNum=$rewardNum, " +
                "rewardMoney=$rewardMoney, " +
                "yesterday=$yesterday)"
    }
}

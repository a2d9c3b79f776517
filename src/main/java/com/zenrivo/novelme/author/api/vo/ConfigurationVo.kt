/*
 * Serializable bundle of system settings for signing contracts: the minimum and maximum word
 * counts, the contract page text and limit, and a nested NtwCompetitionVo holding the competition
 * configuration. All fields are nullable.
 */
package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 系统配置
 */
class ConfigurationVo : Serializable {

    /**
     * 签约作品最低要求字数
     */
    var minWordCount: Long? = null

    /**
     * 签约作品上传最大字数
     */
    var maxWordCount: Long? = null

    /**
     *  NTW 签約管理页面描述
     */
    var signAuditingDescription: String? = null

    /**
     *  NTW 签約字数限制
     */
    var signWordCountLimit: Long? = null


    /**
     * NTW 競賽相關信息配置
     */
    var ntwCompetitionVo: NtwCompetitionVo? = null


    override fun toString(): String {
        // Only the two word-count bounds appear here; the signing text, the signing limit and the
        // nested competition settings are left out.
        return "ConfigurationVo(minWordCount = $minWordCount ,  maxWordCount = $maxWordCount)"
    }


}

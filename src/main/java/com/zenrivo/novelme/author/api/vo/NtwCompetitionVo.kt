package com.zenrivo.novelme.author.api.vo

import com.zenrivo.novel.server.api.vo.CompetitionVo
import java.io.Serializable

/**
 * 競賽相關信息配置
 */
class NtwCompetitionVo : Serializable {

    /**
     * 大賽信息
     */
    var competitionVos: List<CompetitionVo>? = null

    /**
     * 作者端大赛能否投稿判断依据
     */
    var authorCompetition: String? = null

    /**
     * 作者端大赛投稿资质配置
     */
    var authorCompetitionQualification: String? = null


}

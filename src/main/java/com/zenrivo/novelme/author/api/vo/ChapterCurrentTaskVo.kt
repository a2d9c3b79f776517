package com.zenrivo.novelme.author.api.vo

import java.io.Serializable

/**
 * 作者当前任务信息章节表
 */
class ChapterCurrentTaskVo : Serializable {

    /**
     * 上架字数: 天目标，单位（字）
     */
    var dailyTask: Long? = null

    // 目标等级
    var totalCountLevel: Long? = null

    /**
     * 周更字数：周目标，单位（字）
     */
    var weekTask: Long? = null

    /**
     * NA 投稿弹窗开关 0不开启 1开启
     */
    var showPopUpCompetition: Boolean? = null

    /**
     * NA 投稿作品id
     */
    var novelId: Long? = null

    /**
     * 投稿分类 1全部分类 2科幻分类 3古代言情分类 4古代分类    5现代言情分类 6玄幻奇幻分类 7仙侠分类 8都市现实分类 9衍生分类
     */
    var channel: Int? = null

    /**
     * Only dailyTask, weekTask and totalCountLevel are printed; the popup switch, novelId and
     * channel never appear in the string.
     */
    override fun toString(): String {
        return "ChapterCurrentTaskVo(dailyTask=$dailyTask, weekTask=$weekTask, totalCountLevel=$totalCountLevel)"
    }

}

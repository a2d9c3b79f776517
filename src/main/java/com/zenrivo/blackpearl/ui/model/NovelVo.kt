/*
 * Holds a novel's display, reward, status and reading fields as a serializable value object that
 * also fills the BaseNovelVo contract for cover, name and brief. Its one behaviour,
 * getSensorsDataBookInfoObject, copies a subset of these fields into a caller-supplied JSONObject
 * under analytics key names. Booleans and channel codes are turned into fixed strings on the way
 * out.
 */
package com.zenrivo.blackpearl.ui.model

import com.zenrivo.novel.server.api.vo.BaseNovelVo

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

open class NovelVo : Serializable, BaseNovelVo {
    override var coverUrl: String? = null
    override var name: String? = null
    var authorName: String? = null//作者姓名
    var authorPortrait: String? = null
    var typeName: String? = null//类型名
    var score: Float? = null//评分
    var scoreRate: String? = null//评分率
    var akuScore: Float? = null//aku评分
    var id = 0L
    var userId = 0L//作者id
    var typeId: Long? = null
    var ugc: Boolean = false//是否ugc小说
    override var brief: String? = null

    var tags: List<TagVo>? = null
    var enableReward: Boolean? = null
    var rewardTimes: Long? = null//累计获得打赏次数
    var rewardUsers: Long? = null//打赏用户数
    var rewardMoney: Long? = null//累计获得赏金
    var rewardUserPortrait: List<RewardUserPortraitVo>? = null
    var channel: Int? = null
    var free: Boolean? = null
    var freeTime: Long? = null
    var charged: Boolean = false//vip
    var shelved: Boolean = false//上架

    var shelf_id: String? = null
    var competition: Boolean = false//赛事
    var produce_type: String? = null
    var rank: Int? = null
    var ntwRank: Int = 0
    var stars: Int? = null
    var completed: Boolean? = null
    var lastUpdateTime: Long? = null//最后更新时间
    var updatedAt: Long? = null
    var signed: Boolean? = null
    var updated: Boolean? = null
    var wordCount: Long = 0
    var realWordCount: Long = 0
    var totalChapters: Long? = null
    var lastReadChapter: Long? = null
    var author_id: String? = null

    var recommendId: Int? = 0 //推荐id(来自推荐流点击小说)
    var rec_id: Int? = 0 //推荐id(来自阅读器页的相应推荐)
    var readTimes: Int? = 0 //阅读时长
    var collectNum: Int? = 0  //收藏数

    /**
     * Fills the caller's object in place and returns nothing; a null argument does nothing. A
     * JSONException stops the copy, but any keys already written stay in the object.
     */
    open fun getSensorsDataBookInfoObject(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                // With org.json, putting a null value removes the key, so a null name, typeName,
                // produce_type, authorName or author_id leaves that key absent. id is never null,
                // so book_ID is always written when the copy gets that far.
                jsonObject.put("book_name", name)
                jsonObject.put("book_ID", id)
                //完结、连载状态
                if (completed == true) {
                    jsonObject.put("update_status", "completed")
                } else {
                    jsonObject.put("update_status", "update")
                }
                //频道
                var channelType = "unknown"
                // A channel of 0 gives "female" and 1 gives "male"; null or any other code, such
                // as 2, stays "unknown".
                if (channel != null) {
                    when (channel!!) {
                        0 -> {
                            channelType = "female"
                        }
                        1 -> {
                            channelType = "male"
                        }
                    }
                }
                jsonObject.put("channel_type", channelType)
                //分类
                jsonObject.put("classify_type", typeName)
                //标签
                val tagList = ArrayList<String>()
                // Tag names keep the list order.
                if (tags != null) {
                    for (i in 0 until tags!!.size) {
                        tagList.add(tags!![i].name.toString())
                    }
                }
                // label_type is written only when at least one tag exists, so a null or empty tags
                // list omits the key instead of sending an empty list.
                if (tagList.isNotEmpty()) {
                    jsonObject.put("label_type", tagList)
                }
                jsonObject.put("produce_type", produce_type)
                jsonObject.put("author_name", authorName)
                jsonObject.put("author_ID", author_id)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only id is printed, so two objects with the same id but different fields look the same in
     * logs.
     */
    override fun toString(): String {
        return "NovelVo(id=$id)"
    }

}

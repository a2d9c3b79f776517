/*
 * Holds the chapter and button details attached to a reward event's tracking data. Every field is
 * nullable, chapter_number is a Long while chapter_ID is a string, and toString prints all six.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

//打赏事件需要的章节信息字段	用于埋点统计打赏章节信息
class SDRewardChapterInfoVo : Serializable {

    var chapter_name : String? = null//章节名称
    var chapter_ID : String? = null//章节ID
    var chapter_number : Long? = null//章节序号：即第几章
    var current_page : String? = null//当前页面，用于追踪页面来源
    var button_position : String? = null//按钮位置
    var button_name : String? = null//按钮名称

    override fun toString(): String {
        return "SDRewardChapterInfoVo(chapter_name=$chapter_name, chapter_ID=$chapter_ID, chapter_number=$chapter_number, current_page=$current_page, button_position=$button_position, button_name=$button_name)"
    }


}

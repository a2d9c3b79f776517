/*
 * Carries a push message's id, title, content and type string, and can copy them into a JSONObject
 * the caller supplies.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class PushInfoVo : Serializable {
    var pushid: String? = null

    /**推送内容*/
    var push_content: String? = null
    /**推送标题*/
    var push_title: String? = null

    /**
     * 活动：activity:url
     * 书籍详情：intent_book:bookId
     * 书籍更新：intent_book:{"bookid":bookId,"chapterId":chapterId}
     * 领券提醒 ：vouchers
     */
    var push_type: String? = null

    /**
     * Writes the four fields under keys named like the properties and replaces any existing
     * values. A null object is skipped. A null property removes its key instead of storing null.
     */
    fun getSensorsDataPushInfoVoObject(`object`: JSONObject?) {
        if (`object` != null) {
            try {
                `object`.put("push_type", push_type)
                `object`.put("push_content", push_content)
                `object`.put("push_title", push_title)
                `object`.put("pushid", pushid)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

    }
}

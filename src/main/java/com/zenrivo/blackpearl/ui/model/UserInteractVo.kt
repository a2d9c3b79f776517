/*
 * Holds one user interaction's tracking values and copies them into a caller's JSONObject. Two of
 * the keys are optional and are written only when they have text.
 */
package com.zenrivo.blackpearl.ui.model

import android.text.TextUtils

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

//用户交互相关
class UserInteractVo : Serializable {

    var interact_type: String? = null//交互类型
    var operation_type: String? = null//操作类型
    var fail_reason: String? = null//失败原因
    var operation_position: String? = null//操作位置
    var operation_subject: String? = null//操作对象
    var comment_ID: String? = null//评论ID
    /**
     * Works in place: a null jsonObject does nothing, and a JSONException is printed and
     * swallowed.
     */
    fun getSensorsDataUserInteractObject(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                jsonObject.put("interact_type", this.interact_type)
                jsonObject.put("operation_type", this.operation_type)
                // TextUtils.isEmpty is true for null or "", so fail_reason, and comment_ID below,
                // are added only when non-empty. The other four keys are always put.
                if (TextUtils.isEmpty(this.fail_reason)){ }
                else {
                    jsonObject.put("fail_reason", this.fail_reason)
                }
                jsonObject.put("operation_position", this.operation_position)
                jsonObject.put("operation_subject", this.operation_subject)
                if (TextUtils.isEmpty(this.comment_ID)){ }
                else {
                    jsonObject.put("comment_ID", this.comment_ID)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


}

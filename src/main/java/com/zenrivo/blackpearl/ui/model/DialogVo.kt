/*
 * Serializable popup event record whose seven string fields are copied into a caller-supplied
 * JSONObject under keys spelled exactly like the field names.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class DialogVo : Serializable {
    var pop_window_current_page: String? = null
    var pop_window_name: String? = null
    var pop_window_ID: String? = null
    var pop_window_content: String? = null
    var pop_window_type: String? = null
    var operation_type: String? = null
    var button_name: String? = null

    /**
     * Writes into the passed object in place and returns nothing; a null object is skipped, a null
     * field removes that key instead of writing null, and a JSONException is only printed, so keys
     * put before it stay set.
     */
    fun getSensorsDataDialogVoObject(jsonObject: JSONObject?) {
        try {
            jsonObject?.let {
                jsonObject.put("pop_window_current_page", pop_window_current_page)
                jsonObject.put("pop_window_name", pop_window_name)
                jsonObject.put("pop_window_ID", pop_window_ID)
                jsonObject.put("pop_window_content", pop_window_content)
                jsonObject.put("pop_window_type", pop_window_type)
                jsonObject.put("operation_type", operation_type)
                jsonObject.put("button_name", button_name)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

/*
 * Serializable completed-task record whose six fields are copied into a caller-supplied JSONObject
 * under keys spelled exactly like the field names.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class CompleteTaskVo : Serializable {
    var task_type: String? = null
    var task_name: String? = null
    var task_ID: String? = null
    var gain_type: String? = null
    var currency_unit: String? = null
    var currency_quantity: Int? = null

    /**
     * Fills the given object in place and returns nothing; a null object is skipped, and with
     * org.json a null field removes that key rather than storing null.
     */
    fun getSensorsDataCompleteTaskObject(jsonObject: JSONObject?) {
        try {
            jsonObject?.let {
                jsonObject.put("task_type", task_type)
                jsonObject.put("task_name", task_name)
                jsonObject.put("task_ID", task_ID)
                jsonObject.put("gain_type", gain_type)
                jsonObject.put("currency_unit", currency_unit)
                jsonObject.put("currency_quantity", currency_quantity)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

/*
 * Holds activity and pop-up tracking attributes as nullable strings and copies them into a
 * caller-supplied JSONObject, using keys that match the field names exactly.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class ActiveInfoVo : Serializable{
    /**活动类型*/
    var active_type:String? = null
    /**活动名称*/
    var active_name:String? = null
    /**活动ID*/
    var active_ID:String? = null
    /**一级tab名称*/
    var tab_bar1:String? = null
    /**二级tab名称*/
    var tab_bar2:String? = null
    /**弹窗名称*/
    var pop_window_name:String? = null
    /**弹窗ID*/
    var pop_window_ID:String? = null
    /**曝光方式*/
    var exposure_way:String? = null
    /**操作位置*/
    var operate_position:String? = null
    /**操作位置ID*/
    var operate_position_ID:String? = null
    /**曝光位置*/
    var exposure_position:String? = null

    /**
     * Changes obj in place rather than returning a new object, and a null obj does nothing. Under
     * Android's org.json, putting a null value removes any existing key, so fields left unset
     * clear keys the caller already added.
     */
    fun getSensorsDataActiveInfoVoObject(obj:JSONObject?) {
        if (obj != null){
            try {
                obj.put("active_type",active_type)
                obj.put("active_name",active_name)
                obj.put("active_ID",active_ID)
                obj.put("tab_bar1",tab_bar1)
                obj.put("tab_bar2",tab_bar2)
                obj.put("exposure_way",exposure_way)
                obj.put("pop_window_ID",pop_window_ID)
                obj.put("pop_window_name",pop_window_name)
                obj.put("operate_position_ID",operate_position_ID)
                obj.put("operate_position",operate_position)
                obj.put("exposure_position",exposure_position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}

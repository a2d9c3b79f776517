/*
 * Describes a card's identity and its exposure and operation positions. It copies them, together
 * with the linked RecListVo's book attributes, into a caller-supplied JSONObject.
 */
package com.zenrivo.blackpearl.ui.model

import android.text.TextUtils

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**卡片标识属性*/
class CardInfoVo : Serializable {
    /**卡片名称*/
    var card_name: String? = null
    /**卡片ID*/
    var card_ID: String? = null
    /**卡片类型*/
    var card_type: String? = null
    /**一级tab名称*/
    var tab_bar1: String? = null
    /**二级tab名称*/
    var tab_bar2: String? = null
    /**曝光位置排序*/
    var exposure_position_sort: Int? = null
    /**操作位置名称*/
    var operate_position: String? = null
    /**操作位置ID*/
    var operate_position_ID: String? = null
    /**操作位置排序*/
    var operate_position_sort : Int?=null

    /**书籍标识*/
    var recListVo: RecListVo?=null


    /**
     * Changes obj in place, and a null obj does nothing. Under Android's org.json, null fields,
     * including the nullable Int sort values, remove any existing key of the same name.
     */
    fun getSensorsDataCardInfoObject(obj:JSONObject?) {
        if (obj != null){
            try {
                // Writes the value held in the card_type field here.
                obj.put("card_type",card_type)
                obj.put("card_ID",card_ID)
                obj.put("card_name",card_name)
                // Tab names are written only when non-empty, so a blank tab keeps any key the
                // caller set. Every other field is put even when it is null.
                if (!TextUtils.isEmpty(tab_bar1)) obj.put("tab_bar1",tab_bar1)
                if (!TextUtils.isEmpty(tab_bar2)) obj.put("tab_bar2",tab_bar2)
                obj.put("operate_position",operate_position)
                obj.put("operate_position_ID",operate_position_ID)
                obj.put("operate_position_sort",operate_position_sort)
                obj.put("exposure_position_sort",exposure_position_sort)
                // This runs last, so any same-named keys that RecListVo writes replace the card's
                // values. A null recListVo skips this step.
                recListVo?.getSensorsDataBookInfoObject(obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}

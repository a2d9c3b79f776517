/*
 * Holds search tracking values and copies them into a caller's JSONObject, using keys that match
 * the field names.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

//搜索相关
class SearchInfoVo : Serializable {

    var search_page: String? = null//搜索页面
    var search_keywords: String? = null//搜索关键词
    var search_source: String? = null//搜索词来源
    var is_result: Boolean? = null//是否有结果
    var exposure_position_sort: Int? = null//曝光位内序列

    /**
     * Writes all five fields into the given object in place and returns nothing. A null jsonObject
     * is ignored. A JSONException is printed and swallowed, and keys put before it stay in place.
     */
    fun getSensorsDataSearchInfoVoObject(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                jsonObject.put("search_page", this.search_page)
                jsonObject.put("search_keywords", this.search_keywords)
                jsonObject.put("search_source", this.search_source)
                jsonObject.put("is_result", this.is_result)
                jsonObject.put("exposure_position_sort", this.exposure_position_sort)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}

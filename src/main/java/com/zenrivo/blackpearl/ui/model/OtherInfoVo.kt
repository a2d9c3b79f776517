/*
 * Holds page and exposure context for analytics and writes it into a caller-supplied JSONObject.
 * The event name decides which keys are written. Page-view events get the page keys, and all other
 * events get the exposure-content keys. The tab and position keys are added for every event.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class OtherInfoVo : Serializable {
    var page_name: String? = null     //页面名称
    var page_ID: String? = null     //页面ID
    var page_details: String? = null     //页面详情
    var exposure_content: String? = null     //曝光内容名称
    var content_details: String? = null   //曝光内容详情
    var content_ID: String? = null     //曝光内容ID
    var tab_bar1: String? = null     //标签1
    var tab_bar2: String? = null    //标签2
    var operate_position: String? = null     //操作位置
    var operate_position_ID: String? = null     //操作位置ID
    /**
     * Nullable, so a missing position sends no key rather than 0.
     */
    var operate_position_sort: Int? = null   //操作位置顺序

    /**
     * 将公共属性写入埋点对象
     */
    fun getSensorsDataOtherInfoObject(other: JSONObject?, eventName: String) {
        // A null target is ignored and nothing is written.
        if (other != null) {
            try {
                // Only the exact name "otherPageViews" takes the page branch. Any other name,
                // including an empty or unknown one, writes the three exposure keys instead, so
                // the two groups never appear together.
                if ("otherPageViews" == eventName) {
                    //页面名称
                    other.put("page_name", page_name)
                    //页面详情
                    other.put("page_details", page_details)
                    //页面ID
                    other.put("page_ID", page_ID)
                } else {
                    //曝光内容名称
                    other.put("exposure_content", exposure_content)
                    //曝光内容详情
                    other.put("content_details", content_details)
                    //曝光内容ID
                    other.put("content_ID", content_ID)
                }
                //标签1
                other.put("tab_bar1", tab_bar1)
                //标签2
                other.put("tab_bar2", tab_bar2)
                //操作位置
                other.put("operate_position", operate_position)
                //操作位置ID
                other.put("operate_position_ID", operate_position_ID)
                //操作位置顺序
                if ("otherExposureClick" != eventName) {
                    // Skipped only for "otherExposureClick". For example, "otherPageViews" still
                    // gets operate_position_sort, and a null value leaves the key out.
                    other.put("operate_position_sort", operate_position_sort)
                }
            } catch (e: JSONException) {
                // A failure partway leaves the keys already put in the object.
                e.printStackTrace()
            }
        }
    }
}

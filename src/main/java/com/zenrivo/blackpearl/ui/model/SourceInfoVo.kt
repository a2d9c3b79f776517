/*
 * Holds where a book was opened from: the source, an optional pop window, and the exposure tab,
 * operating-position and ordering values. Callers fill the fields and then pass a JSONObject to
 * getSensorsDataBookSourceObject, which adds them as keys named like the fields. No other code in
 * the class reads these values.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

//书籍来源信息字段	用于追踪该书籍的来源信息
class SourceInfoVo : Serializable {

    var forward_source: String? = null//书籍来源信息：说的就是在哪里点击进入书籍页面的，点击的哪个书籍
    var pop_window_ID: String? = null//弹窗ID
    var pop_window_current_page: String? = null//弹窗当前页面
    var pop_window_name: String? = null//弹窗名称
    var operate_position_ID: String? = null//运营位ID
    var exposure_tab_bar1: String? = null//一级曝光tab
    var exposure_tab_bar2: String? = null//二级曝光tab
    var exposure_operate_position: String? = null//曝光运营位
    var exposure_operate_position_sort: Int? = null//曝光运营位内序列
    var exposure_book_sort: Int? = null//曝光运营位内书籍序列
    /**
     * Mutates the given object rather than building one. A null argument does nothing. A
     * JSONException is printed and swallowed, so any keys already put remain.
     */
    fun getSensorsDataBookSourceObject(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                jsonObject.put("forward_source", this.forward_source)
                // The three pop-window keys are written only when pop_window_ID is neither null
                // nor empty. For example, with pop_window_ID "" and pop_window_name set, none of
                // the three is added. The remaining keys are put whether or not their values are
                // set.
                if (this.pop_window_ID.isNullOrEmpty()){ }
                else {
                    jsonObject.put("pop_window_ID", this.pop_window_ID)
                    jsonObject.put("pop_window_current_page", this.pop_window_current_page)
                    jsonObject.put("pop_window_name", this.pop_window_name)
                }
                jsonObject.put("operate_position_ID", this.operate_position_ID)
                jsonObject.put("exposure_tab_bar1", this.exposure_tab_bar1)
                jsonObject.put("exposure_tab_bar2", this.exposure_tab_bar2)
                jsonObject.put("exposure_operate_position", this.exposure_operate_position)
                jsonObject.put("exposure_operate_position_sort", this.exposure_operate_position_sort)
                jsonObject.put("exposure_book_sort", this.exposure_book_sort)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


}

/*
 * Records where a read came from: the previous page path, the popup and operating-position
 * identifiers, the tab-bar and position exposure tags, and two exposure rank numbers.
 * getSensorsDataBookSourceObject copies all ten values into a JSONObject the caller supplies,
 * using keys identical to the property names. The values are added next to whatever the caller
 * already put in that object.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class ReadSourceInfoVo : Serializable {
    /**
     * 上一页面路径
     * -- forward_source
     */
    var forward_source: String? = null

    /**
     * 弹窗ID
     * -- pop_window_ID
     */
    var pop_window_ID: String? = null

    /**
     * 弹窗当前页面
     * -- pop_window_current_page
     */
    var pop_window_current_page :String? = null

    /**
     * 弹窗名称
     * -- pop_window_name
     */
    var pop_window_name: String? = null

    /**
     * 运营位ID
     * -- operate_position_ID
     */
    var operate_position_ID: String? = null

    /**
     * 底部TabBar栏曝光
     * -- exposure_tab_bar1
     */
    var exposure_tab_bar1: String? = null

    /**
     * 热门频道栏曝光
     * -- exposure_tab_bar2
     */
    var exposure_tab_bar2: String? = null

    /**
     * 运营位曝光
     * -- exposure_operate_position
     */
    var exposure_operate_position: String? = null

    /**
     * 运营位曝光排名，曝光的项目在运营位里的第几位
     * -- exposure_operate_position_sort
     */
    var exposure_operate_position_sort: Int? = null

    /**
     * 书本曝光顺序
     * -- exposure_book_sort
     */
    var exposure_book_sort: Int? = null

    /**
     * Returns nothing and only changes the given object; a null object means no work is done. Keys
     * are written in declaration order, so if a put throws, the keys written before it stay and
     * the later ones are missing.
     */
    fun getSensorsDataBookSourceObject(`object`: JSONObject?) {
        if (`object` != null) {
            try {
                `object`.put("forward_source", forward_source)
                `object`.put("pop_window_ID", pop_window_ID)
                `object`.put("pop_window_current_page", pop_window_current_page)
                `object`.put("pop_window_name", pop_window_name)
                `object`.put("operate_position_ID", operate_position_ID)
                `object`.put("exposure_tab_bar1", exposure_tab_bar1)
                `object`.put("exposure_tab_bar2", exposure_tab_bar2)
                `object`.put("exposure_operate_position", exposure_operate_position)
                // The two Int? sort values go through put(String, Object), so a null value leaves
                // the key absent instead of storing 0.
                `object`.put("exposure_operate_position_sort", exposure_operate_position_sort)
                `object`.put("exposure_book_sort", exposure_book_sort)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}

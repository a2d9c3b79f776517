/*
 * Collects tracking values for a top-up flow: the entry source with its pop-window and exposure
 * details, the page that led there, and the chosen recharge scene and read discount. Every field
 * starts null and callers fill them one by one. The source block repeats the fields of
 * SourceInfoVo, but this class has no method that writes them into a JSONObject.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

//神策埋点
class SDTopUpVo : Serializable {
    // 进入充值流程页面

    var forward_source: String? = null //充值入口
    var pop_window_ID: String? = null //弹窗ID
    var pop_window_current_page: String? = null //弹窗当前页面
    var pop_window_name: String? = null //弹窗名称
    var operate_position_ID: String? = null //运营位ID
    var exposure_tab_bar1: String? = null //一级曝光tab
    var exposure_tab_bar2: String? = null //二级曝光tab
    var exposure_operate_position: String? = null //曝光运营位
    var exposure_operate_position_sort: Int? = null //曝光运营位内序列
    var exposure_book_sort: Int? = null //曝光运营位内书籍序列


    var forward_page:String?=null //前置页面
    var forward_page_details:String?=null //前置页面详情
    var forward_page_details_ID:String?=null //前置页面详情ID

    //选择充值档位操作
    var recharge_scene:String?=null //充值场景
    var read_discount:Int?=null //阅读折扣

    override fun toString(): String {
        return "SDLoginVo(forward_page=$forward_page, forward_page_details=$forward_page_details, forward_page_details_ID=$forward_page_details_ID, forward_page_details=$forward_page_details, recharge_scene=$recharge_scene, read_discount=$read_discount)"
    }


}

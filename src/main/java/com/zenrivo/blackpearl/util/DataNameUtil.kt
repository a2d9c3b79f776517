/*
 * Collects constant strings for event names, parameter keys and label values used across the app.
 * Every value except the registration entry is identical to its identifier. Because const val is
 * inlined at compile time, changing a value changes the string each reference gets.
 */
package com.zenrivo.blackpearl.util

object DataNameUtil {

    /**
     * These identifier names are also their literal values.
     */
    const val gads_id = "gads_id"
    const val user_id = "user_id"
    const val device_id = "device_id"

    const val app_firstlaunch_launcher = "app_firstlaunch_launcher"

    //登录
    const val login_channel = "login_channel"

    //注册
    const val register = "abq98c"

    const val close_pay_page = "close_pay_page"

    const val event_ad_link = "event_ad_link"//web链接跳转

    const val event_shelf_click = "event_shelf_click"//书架页面点击

    /**
     * Keys under which the value_ constants below can be passed.
     */
    const val key_label = "label"
    const val key_label1 = "label1"
    const val key_label2 = "label2"

    /**
     * Reading-page actions, as the trailing comments describe: rewards, bookmark, error report and
     * add to shelf.
     */
    const val value_read_reward = "value_read_reward" //阅读页打赏次数
    const val value_read_bookmark = "value_read_bookmark"//阅读页参与流程—进入阅读页—“书签”
    const val value_read_report = "value_read_report"//阅读页“报错”
    const val value_read_add_shelf = "value_read_add_shelf" //阅读页“加入书架”

    const val value_detail_add_shelf = "value_detail_add_shelf" //详情页“加入书架”

    const val value_star_rank = "value_star_rank" //星级数值展示
    const val value_novel_detail = "value_novel_detail" //novel_detail_click
    const val value_end_recommend = "value_end_recommend"
    const val value_read = "value_read"
    const val value_read_content = "value_read_content"

    const val value_novel_detail_reward = "value_novel_detail_reward"
    const val value_reward_list_user = "value_reward_list_user"
    const val value_author = "value_author"

    /**
     * Profile-page entries, one per destination named in the suffix.
     */
    const val value_profile_wallet = "value_profile_wallet"
    const val value_profile_edit = "value_profile_edit"
    const val value_profile_writer = "value_profile_writer"
    const val value_profile_login = "value_profile_login"


    const val value_search = "value_search"
    const val value_search_no_result = "value_search_no_result"


    const val value_book_shelf = "value_book_shelf"
    const val value_download = "value_download"
    const val value_download_chapter = "value_download_chapter"

    const val value_category = "value_category"
    const val value_promotion = "value_promotion"
    const val value_banner = "value_banner"

    /**
     * Spelled as shown. The string must stay exactly this to match the constant's existing uses.
     */
    const val value_unknow = "value_unknow"
    const val value_push = "value_push"
    const val value_web = "value_web"
    const val value_more = "value_more"
    const val value_shelf = "value_shelf"
    const val value_facebook = "value_facebook"
    const val value_google = "value_google"
    const val value_windows = "value_windows"


}

/*
 * Holds one recommendation record as nullable strings, including values that look numeric or
 * flag-like, such as num, sort and is_hot, which are not parsed here. Several values come in two
 * spellings, such as starttime and start_time or ishot and is_hot. Each spelling is a separate
 * property, and nothing here reconciles them.
 */
package com.zenrivo.blackpearl.ui.model

class RecInfoVo {
    var rec_id: String? = null
    var rec_img: String? = null
    var rec_tag: String? = null
    var pid: String? = null
    var recimg: String? = null
    var type: String? = null
    var num: String? = null
    var starttime: String? = null
    var endtime: String? = null
    var start_time: String? = null
    var end_time: String? = null
    var sort: String? = null
    var ishot: String? = null
    var is_hot: String? = null
    var isimg: String? = null
    var is_img: String? = null
    var display: String? = null
    var isrand: String? = null
    var is_rand: String? = null
    var intro: String? = null
    /** 模板 */
    var template: String? = null
    /** 别名 */
    var alias: String? = null
    /** 添加的时间 */
    var add_time: String? = null
    var addtime: String? = null
    /** id */
    var id: String? = null
    /** 标题 */
    var title: String? = null
    var length: String? = null

}

/*
 * Holds the display conditions attached to a pop-up dialog entry, all plain fields.
 */
package com.zenrivo.blackpearl.inapp.dialog.model

class AppPopDialogConditionsBean {
    var read_interval = 0 //间隔时间
    var test_uid: String? = null //测试账号的user_id
    var platform: List<String>? = null
    var used: List<String>? = null
    var version_and: String? = null //安卓版本限制
    var version_ios: String? = null //ios版本限制
}

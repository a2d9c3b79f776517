/*
 * Holds four nullable string identifiers, all null until set, with no logic or validation of its
 * own.
 */
package com.zenrivo.blackpearl.data

class AppsFlyerInfoVo {
    /**
     * appsflyer的id
     */
    var afid: String? = null

    /**
     * appsflyer的channel_id
     */
    var channel_id: String? = null

    /**
     * 唯一id
     */
    var cuid: String? = null

    /**
     * 用户的id
     */
    var uid: String? = null

}

/*
 * Holds the app version and a platform code for an update check; systemType takes SYSTEM_ANDROID
 * (0) or SYSTEM_iOS (1).
 */
package com.zenrivo.novel.server.api.query

class CheckUpdateQuery {

    var versionCode : String? = null //版本的version
    var systemType : Int? = null     //  0 android 1 ios

    override fun toString(): String {
        return "CheckUpdateQuery(versionCode=$versionCode, systemType=$systemType)"
    }

    companion object {
        const val SYSTEM_ANDROID = 0
        const val SYSTEM_iOS = 1
    }
}

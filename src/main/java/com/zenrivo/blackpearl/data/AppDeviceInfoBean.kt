/*
 * Mutable holder for device, app and screen details, with every field nullable and null until set.
 */
package com.zenrivo.blackpearl.data

class AppDeviceInfoBean {
    var deviceName: String? = null
    var imei: String? = null
    var imsi: String? = null
    var osType: Int? = null
    var androidVersion: String? = null
    var appVersion: String? = null
    var iccId: String? = null
    var channelId: String? = null
    var others: String? = null
    var screenW: Int? = null
    var screenH: Int? = null
    var versionCode: Int? = null
    var deviceId: String? = null
    var adId: String? = null

    /**
     * Formats the fields as name=value pairs; deviceId is not among them.
     */
    override fun toString(): String {
        return "AppDeviceInfoBean(deviceName=$deviceName, imei=$imei, imsi=$imsi, osType=$osType, androidVersion=$androidVersion, appVersion=$appVersion, iccId=$iccId, channelId=$channelId, others=$others, screenW=$screenW, screenH=$screenH, versionCode=$versionCode, adId=$adId)"
    }
}

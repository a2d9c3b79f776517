/*
 * Serializable bundle of device, system, app version, channel and screen details, with every field
 * nullable and left null until a caller fills it in. The companion holds two header name
 * constants, one for carrier and one for network values.
 */
package com.zenrivo.novel.server.api.query

import java.io.Serializable

class DeviceInfoBean  : Serializable {

    /**
     * 设备名称
     */
    var deviceName: String? = null

    /**
     * 设备的imei
     */
    var imei: String? = null
    /**
     * imsi
     */
    var imsi: String? = null
    /**
     * 系统类型
     */
    var osType: Int? = null
    /**
     * android的版本
     */
    var androidVersion: String? = null
    /**
     * 应用的版本号
     */
    var appVersion: String? = null
    /**
     * iccid
     */
    var iccId: String? = null
    /**
     * 渠道id
     */
    var channelId: String? = null
    /**
     * 预留
     */
    var others: String? = null
    /**
     * 屏幕宽度
     */
    var screenW: Int? = null
    /**
     * 屏幕高度
     */
    var screenH: Int? = null
    /**
     * 版本号
     */
    var versionCode: Int? = null
    /**
     * 设备id
     */
    var deviceId: String? = null

    /**
     * Returns one line that lists the fields in declaration order, from deviceName through
     * versionCode.
     */
    override fun toString(): String {
        return "DeviceInfoBean(deviceName=$deviceName, imei=$imei, imsi=$imsi, osType=$osType, androidVersion=$androidVersion, appVersion=$appVersion, iccId=$iccId, channelId=$channelId, others=$others, screenW=$screenW, screenH=$screenH, versionCode=$versionCode)"
    }

    companion object {
        const val HEADER_ISP = "X-Device-Isp"
        const val HEADER_NET = "X-Device-Net"
    }
}

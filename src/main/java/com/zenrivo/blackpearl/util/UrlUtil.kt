package com.zenrivo.blackpearl.util

import android.net.Uri
import java.util.HashMap

object UrlUtil {
    // The app's own sites: Constant's server and share addresses, and the h5 and share pages
    private val appDomains = listOf("reader-service.example", "reader.example")

    /**
     * True for an https page on one of the app's own sites. Only such a page may be opened from a
     * link in the app's web view, whose bridge hands the page the user's token.
     */
    fun isAppPage(url: String?): Boolean {
        val host = Uri.parse(url ?: return false).takeIf { it.scheme == "https" }?.host ?: return false
        return appDomains.any { host.equals(it, true) || host.endsWith(".$it", true) }
    }

    /**
     * True while the page a web view shows ([current], null before any page has started) is on the
     * host of the page it was opened on ([start]), the only page its bridge answers.
     */
    fun isOnStartHost(start: String?, current: String?): Boolean {
        val startUri = Uri.parse(start.toString())
        val currentUri = Uri.parse(current ?: start.toString())
        return startUri.host.equals(currentUri.host, true) && (startUri.host != null || startUri.scheme == currentUri.scheme)
    }

    fun appUrlParam(url: String, k: String, v: String): String {
        var tempUrl = url
        val flag = "$k="
        if (!tempUrl.contains(flag)) {
            tempUrl = if (!tempUrl.contains("?")) {
                "$tempUrl?$flag$v"
            } else {
                "$tempUrl&$flag$v"
            }
        }
        return tempUrl
    }

    fun parse(url: String): HashMap<String, String> {
        var tempUrl = url
        val map = HashMap<String, String>()
        var path: String
        var param = tempUrl
        if (tempUrl.contains("?")) {
            path = param.substring(0, param.indexOf('?'))
            param = if (param.indexOf('?') + 1 < param.length) {
                param.substring(param.indexOf('?') + 1)
            } else {
                ""
            }
        } else {
            path = param
        }
        map["URL"] = path
        // A value that is itself a URL is kept whole instead of being split on '&'
        if (param.contains("=http://") || param.contains("=https://")) {
            val start = param.lastIndexOf('&', Regex("=https?://").find(param)!!.range.first) + 1
            if (start > 0) map.putAll(parse("?" + param.substring(0, start - 1)).filterKeys { it != "URL" })
            val urlParam = param.substring(start)
            val key = urlParam.substring(0, urlParam.indexOf("="))
            val value = urlParam.substring(urlParam.indexOf("=") + 1)
            map["URL"] = path
            map[key] = value
        } else {
            val items: Array<String>
            items = if (param.contains("&")) {
                param.split("&")
                        .toTypedArray()
            } else {
                arrayOf(param)
            }
            for (item in items) {
                if (item.contains("=")) {
                    val keyAndValue = item.split("=").toTypedArray()
                    if (keyAndValue.size == 1) {
                        map[keyAndValue[0]] = ""
                    } else {
                        map[keyAndValue[0]] = keyAndValue[1]
                    }
                } else {
                    map["errorParam"] = item
                }
            }
        }
        return map
    }
}

package com.zenrivo.blackpearl.util

import java.util.HashMap

object UrlUtil {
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

/*
 * Builds the read event's parameters as a flat string map and sends them in one call; the numeric
 * arguments go as their decimal text.
 */
package com.zenrivo.blackpearl.stat.app.read

import android.content.Context
import android.text.TextUtils
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.util.Constant

/**
 * Reports a read chapter to the stats server's read event, with the common fields.
 */
object ChapterReadTracker {
    @JvmStatic
    fun reportRead(context: Context, type: Int, source: String, sort: Int, chapterId: String, novelId: String) {
        // Common fields go in first, so any key set below replaces a common field of the same
        // name.
        val params: MutableMap<String, String> = HashMap()
        params.putAll(Constant.CommonEven())
        val linkUser = context.getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE).getString("LinkUser", "").toString()
        // The deep-link user is added only when one was stored; an empty value leaves the key out.
        if (!TextUtils.isEmpty(linkUser)) {
            params["deep"] = linkUser
        }
        params["type"] = type.toString()
        params["source"] = source
        params["bid"] = novelId
        params["cid"] = chapterId
        params["cnum"] = sort.toString()
        NetRequest.getReadEvent(params)
    }
}

/*
 * Builds the address of the recharge web page that the inherited web view screen loads, after
 * recording a top-up event through DeepLinkUtil, with an optional location query and novel id
 * taken from the launching intent's extras.
 */
package com.zenrivo.blackpearl.ui.recharge

import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.UrlUtil

class RechargeActivity : WebViewActivity() {

    companion object {}

    override fun getPageUrlExtra(): String {
        DeepLinkUtil.addPermanent(
            this, "event_top_up",
            "充值页", "充值页", "", "", "", "", "", ""
        )

        // -1 marks an absent extra, and then neither location nor novelId is added: with no extras
        // the result is the bare recharge-v3.html address, while payLocation 3 and novelId 42 give
        // location=3 plus a novelId parameter.
        val payLocation = intent.getIntExtra("payLocation", -1)
        return if (payLocation != -1) {
            val novelId = intent.getLongExtra("novelId", -1L)
            var url = Constant.getShareAddress() + "webpage/ui/recharge-v3.html?location=" + payLocation
            // Only attach the novel when a valid id was passed
            if (novelId > 0L) {
                url = UrlUtil.appUrlParam(url, "novelId", novelId.toString())
            }
            url
        } else {
            Constant.getShareAddress() + "webpage/ui/recharge-v3.html"
        }
    }
}

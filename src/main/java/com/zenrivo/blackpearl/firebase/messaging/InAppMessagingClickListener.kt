/*
 * Handles clicks on Firebase In-App Messaging campaigns. messageClicked records the campaign and
 * the click in a DialogVo handed to Constant, then passes the action URL to getInAppMessageData,
 * which picks a screen by matching the URL against fixed prefixes. Each bookapp route is accepted
 * under two hosts, and a bare http or https link opens through ACTION_VIEW. Every activity is
 * started from MyApplication.instance rather than from a visible activity, which is why direct
 * startActivity calls add FLAG_ACTIVITY_NEW_TASK. Most branches then log a popWindowClick event,
 * each inside its own try, so a tracking failure cannot undo navigation already started.
 */
package com.zenrivo.blackpearl.firebase.messaging

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.DialogVo
import com.zenrivo.blackpearl.ui.myaccount.MyAccountActivity
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel
import com.zenrivo.blackpearl.ui.recommend.RecommendActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.MyActivityManager
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.UrlUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import java.net.URLDecoder

/**
 * Keeps no state besides the lazily obtained view model, so each click is handled on its own.
 */
class InAppMessagingClickListener : FirebaseInAppMessagingClickListener {

    /**
     * Obtained only on first access, and only the novelDetail and readChapter branches access it,
     * so other links never create it.
     */
    val viewModel: PopupDialogViewModel by lazy { obtainViewModel(PopupDialogViewModel::class.java) }

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        // Everything in this try is bookkeeping. If campaignMetadata is null, the !! throws and
        // setDialogVo is never reached, yet the URL below is still routed because that code sits
        // outside the try.
        try {
            val dialogVo = DialogVo()
            val popWindowType = "firebase"
            dialogVo.pop_window_type = popWindowType

            dialogVo.pop_window_content = inAppMessage.campaignMetadata!!.campaignName
            dialogVo.pop_window_name = inAppMessage.campaignMetadata!!.campaignName
            dialogVo.pop_window_ID = inAppMessage.campaignMetadata!!.campaignId
            // operation_type keeps the raw action URL, which may be null here even though the
            // routing below skips null URLs.
            dialogVo.operation_type = action.actionUrl
            val activity = MyActivityManager.getInstance().currentActivity
            if (activity != null) {
                // Class.toString adds a "class " prefix to the full name, e.g. "class
                // com.zenrivo.blackpearl.ui.index.IndexActivity". With no current activity, the
                // field keeps whatever DialogVo sets.
                dialogVo.pop_window_current_page = activity::class.java.toString()
            }
            Constant.setDialogVo(dialogVo)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Determine which URL the user clicked
        val url = action.actionUrl

        // A missing URL is recorded above but opens nothing.
        if (url != null) {

            getInAppMessageData(url.toString())
        }
    }

    private fun getInAppMessageData(data: String) {
        if (!TextUtils.isEmpty(data)) {
            // Runs for every non-empty URL before any matching, so unrecognised links also reach
            // DeepLinkUtil.addPermanent.
            DeepLinkUtil.addPermanent(
                MyApplication.instance, "event_firebase_app_messaging","firebase","点击应用内弹窗",
                data, "", "", "",
                "", ""
            )
            // The book id comes from the novelId query parameter. A non-numeric value makes toLong
            // throw before startActivity, and the empty catch means nothing opens. An absent
            // novelId puts a null extra and skips the load.
            if (data.startsWith("bookapp://publisher.example/novelDetail") || data.startsWith("bookapp://reader.example/novelDetail")) {
                try {
                    val toDetailIntent =
                        Intent(MyApplication.instance, BookDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Uri.parse(data).also {
                        toDetailIntent.putExtra(
                            "bookId",
                            it.getQueryParameter("novelId")?.toLong()
                        )
                        MyApplication.instance.startActivity(toDetailIntent)
                        // Runs after startActivity, so the detail screen is requested before
                        // loadNovelById receives the same id.
                        it?.getQueryParameter("novelId")?.let { novelId ->
                            viewModel.loadNovelById(novelId.toLong())
                        }
                    }
                } catch (ex: Exception) {
                }
            } else if (data.startsWith("bookapp://publisher.example/promotion") || data.startsWith("bookapp://reader.example/promotion")) {
                try {
                    val intent =
                        Intent(MyApplication.instance, WebViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("url", Uri.parse(data).getQueryParameter("url"))
                    MyApplication.instance.startActivity(intent)
                    try {
                        EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                }
            } else if (data.startsWith("bookapp://publisher.example/readChapter") || data.startsWith("bookapp://reader.example/readChapter")) {
                // Works like the novelDetail branch but with chapterId: the reader starts first,
                // then loadNovelByChapter gets the same id. A non-numeric chapterId makes toLong
                // throw before startActivity, and the empty catch means neither the reader nor the
                // load runs.
                try {
                    val startBannerCharpter =
                        Intent(MyApplication.instance, XReadActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Uri.parse(data).also {
                        startBannerCharpter.putExtra(
                            "chapterId",
                            it.getQueryParameter("chapterId")?.toLong()
                        )
                        MyApplication.instance.startActivity(startBannerCharpter)
                        it?.getQueryParameter("chapterId")?.let { chapterId ->
                            viewModel.loadNovelByChapter(chapterId.toLong())
                        }
                    }
                } catch (e: Exception) {
                }
            } else if (data.startsWith("bookapp://publisher.example/browser") || data.startsWith("bookapp://reader.example/browser")) {
                // A browser link without a url parameter returns here, so neither the external
                // view nor the click event happens.
                var url = Uri.parse(data).getQueryParameter("url") ?: return;
                if(!((url.lowercase().startsWith("http://")) ||(url.lowercase().startsWith("https://")))){
                    url = "http://"+url;
                }
                // Hands the link to whichever app handles ACTION_VIEW rather than to
                // WebViewActivity. The third argument to startActivitySafety is a message string
                // that includes the URL.
                val intent = Intent(Intent.ACTION_VIEW,Uri.parse(url))
                intent.putExtra("key_from", "value_promotion")
                CommonUtil.startActivitySafety(MyApplication.instance, intent,"====promotion wrong data"+url)
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/bookshelf") || data.startsWith("bookapp://reader.example/bookshelf")) {
                // The bookshelf, store, personal and task branches differ only in which
                // IndexActivity factory builds the intent passed to startActivitySafety.
                CommonUtil.startActivitySafety(
                    MyApplication.instance,
                    IndexActivity.shelfIntent(MyApplication.instance)

                )
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/store") || data.startsWith("bookapp://reader.example/store")) {
                CommonUtil.startActivitySafety(
                    MyApplication.instance,
                    IndexActivity.storeIntent(MyApplication.instance)

                )
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/personal") || data.startsWith("bookapp://reader.example/personal")) {
                CommonUtil.startActivitySafety(
                    MyApplication.instance,
                    IndexActivity.profileIntent(MyApplication.instance)

                )
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/task") || data.startsWith("bookapp://reader.example/task")) {
                CommonUtil.startActivitySafety(
                    MyApplication.instance,
                    IndexActivity.taskCenterIntent(MyApplication.instance)

                )
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/recharge") || data.startsWith("bookapp://reader.example/recharge")) {
                // Visitors get LoginDialogActivity tagged value_profile_wallet instead of the
                // top-up screen. This branch asks SPUtils.isVisitor with true as its second
                // argument, while the vip and balance branches read the isVisitor boolean
                // directly.
                if (SPUtils.isVisitor(MyApplication.instance, true)) {
                    val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(
                        "key_from",
                        "value_profile_wallet"
                    )
                    MyApplication.instance.startActivity(intent)

                } else {
                    CommonUtil.startActivitySafety(
                        MyApplication.instance,
                        TopUpActivity.createClearTopIntent(MyApplication.instance)
                    )
                }
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/vip") || data.startsWith("bookapp://reader.example/vip")) {
                if (SPUtils.getBoolean(MyApplication.instance, "isVisitor")) {
                    // Unlike the recharge and balance login intents, this one gets no NEW_TASK
                    // flag and is started through startActivitySafety.
                    val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java)
                    intent.putExtra(
                        "key_from",
                        "value_profile_wallet"
                    )
                    CommonUtil.startActivitySafety(MyApplication.instance, intent)
                } else {
                    CommonUtil.startActivitySafety(
                        MyApplication.instance,
                        VIPActivity.createIntent(MyApplication.instance)
                    )
                }
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/balance") || data.startsWith("bookapp://reader.example/balance")) {
                if (SPUtils.getBoolean(MyApplication.instance, "isVisitor")) {
                    val intent = Intent(MyApplication.instance, LoginDialogActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra(
                        "key_from",
                        "value_profile_wallet"
                    )
                    MyApplication.instance.startActivity(intent)

                } else {
                    // Non-visitors go straight to MyAccountActivity with a plain startActivity, so
                    // the NEW_TASK flag is added here.
                    MyApplication.instance
                        .startActivity(
                            Intent(
                                MyApplication.instance,
                                MyAccountActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                }
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.startsWith("bookapp://publisher.example/floor") || data.startsWith("bookapp://reader.example/floor")) {
                try {
                    // UrlUtil.parse gives the link's parameters by key. The title is then
                    // URL-decoded, so "Top%20Picks" or "Top+Picks" becomes "Top Picks", and a
                    // missing title becomes an empty string.
                    var dataUrl = UrlUtil.parse(data);
                    var title : String ? = dataUrl["title"];
                    title =  URLDecoder.decode(title ?: "","utf8");
                    // A missing id makes !! throw, and a non-numeric one makes toLong throw.
                    // Either is caught below, so the recommend screen does not open and no event
                    // is logged.
                    var id : Long = dataUrl["id"]!!.toLong()
                    CommonUtil.startActivitySafety(MyApplication.instance, RecommendActivity.newIntent(MyApplication.instance,title,id) )

                    try {
                        EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else if((data.lowercase().startsWith("http://"))||(data.lowercase().startsWith("https://"))){
                // Checked last, after every bookapp prefix. A plain web link opens through
                // ACTION_VIEW unchanged, with the same key_from extra as the browser branch.
                val intent = Intent(Intent.ACTION_VIEW,Uri.parse(data))
                intent.putExtra("key_from", "value_promotion")
                CommonUtil.startActivitySafety(MyApplication.instance, intent,"====promotion wrong data"+data)
                try {
                    EventTracker.getInstance().trackBookEvent("popWindowClick", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

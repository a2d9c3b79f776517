/*
 * Routes a deep-link or web string to a screen. The input is matched by prefix against the novelme
 * scheme on two hosts, and each branch builds an Intent from query values read by UrlUtil.parse.
 * The result reports whether any prefix matched. The SPUtils visitor flag decides whether the vip
 * and balance links open the login dialog instead. Plain http and https links go to an external
 * viewer.
 */
package com.zenrivo.blackpearl.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.myaccount.MyAccountActivity
import com.zenrivo.blackpearl.ui.recommend.RecommendActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import java.net.URLDecoder
import java.util.Locale

object UriUtil {
    fun openUri(ctx: Context, p: String, keyFrom: String?): Boolean {
        var isOk = false
        // Every call marks the user as arriving through a deep link, before any matching and
        // whether or not a branch matches.
        val sharedPreferences = MyApplication.instance.getSharedPreferences("DeepLinkUser", 0)
        val editor = sharedPreferences.edit()
        editor.putString("LinkUser", "1")
        editor.apply()
        SystemUtils.getADIDWithDeepLinkPath(p)
        // The checks are prefix matches, so anything after the path segment, such as the query,
        // still falls into the branch.
        if (p.startsWith("novelme://zenrivo.com/novelDetail")
                || p.startsWith("novelme://novelme.com/novelDetail")) {
            try {
                val intent = Intent(ctx, BookDetailActivity::class.java)
                val map = UrlUtil.parse(p)
                // A missing novelId yields a null extra, while a non-numeric one throws, is caught
                // and stops the screen from starting.
                intent.putExtra("bookId", map["novelId"]?.toLong())
                intent.putExtra("key_from", if (TextUtils.isEmpty(keyFrom)) "value_unknow" else keyFrom)
                ctx.startActivity(intent)
            } catch (e: Exception) {
            }
            // isOk is set outside the try, so a caught failure still counts as handled.
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/promotion")
                || p.startsWith("novelme://novelme.com/promotion")) {
            try {
                val intent = Intent(ctx, WebViewActivity::class.java)
                val map = UrlUtil.parse(p)
                intent.putExtra("url", map["url"])
                // The web view opens only for an https page on one of UrlUtil's app domains; any
                // other url opens nothing yet is still reported as handled.
                if (UrlUtil.isAppPage(map["url"])) ctx.startActivity(intent)
            } catch (e: java.lang.Exception) {
                DebugLogger.f("====updateNovelInfo====", e.message)
            }

            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/readChapter")
                || p.startsWith("novelme://novelme.com/readChapter")) {
            try {
                val intent = Intent(ctx, XReadActivity::class.java)
                val map = UrlUtil.parse(p)
                intent.putExtra("chapterId", map["chapterId"]?.toLong())
                ctx.startActivity(intent)
            } catch (e: Exception) {
            }
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/browser")
                || p.startsWith("novelme://novelme.com/browser")) {
            // A browser link without a url value returns true without opening anything.
            var link = UrlUtil.parse(p)["url"] ?: return true
            if (!link.lowercase(Locale.getDefault()).startsWith("http://")
                    && !link.lowercase(Locale.getDefault()).startsWith("https://")) {
                link = "http://$link"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.putExtra("key_from", "value_promotion")
            CommonUtil.startActivitySafety(ctx, intent, "====promotion wrong data$link")
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/bookshelf")
                || p.startsWith("novelme://novelme.com/bookshelf")) {
            CommonUtil.startActivitySafety(ctx, IndexActivity.shelfIntent(ctx))
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/store")
                || p.startsWith("novelme://novelme.com/store")) {
            CommonUtil.startActivitySafety(ctx, IndexActivity.storeIntent(ctx))
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/personal")
                || p.startsWith("novelme://novelme.com/personal")) {
            CommonUtil.startActivitySafety(ctx, IndexActivity.profileIntent(ctx))
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/task")
                || p.startsWith("novelme://novelme.com/task")) {
            CommonUtil.startActivitySafety(ctx, IndexActivity.taskCenterIntent(ctx))
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/vip")
                || p.startsWith("novelme://novelme.com/vip")) {
            // Visitors are sent to the login dialog, tagged as coming from the wallet, instead of
            // to the VIP screen.
            if (SPUtils.getBoolean(ctx, "isVisitor")) {
                val intent = Intent(ctx, LoginDialogActivity::class.java)
                intent.putExtra("key_from", "value_profile_wallet")
                CommonUtil.startActivitySafety(ctx, intent)
            } else {
                CommonUtil.startActivitySafety(ctx, VIPActivity.createIntent(ctx))
            }
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/balance")
                || p.startsWith("novelme://novelme.com/balance")) {
            if (SPUtils.getBoolean(ctx, "isVisitor")) {
                val intent = Intent(ctx, LoginDialogActivity::class.java)
                intent.putExtra("key_from", "value_profile_wallet")
                // Unlike the vip branch, this one calls startActivity directly.
                ctx.startActivity(intent)
            } else {
                ctx.startActivity(Intent(ctx, MyAccountActivity::class.java))
            }
            isOk = true
        } else if (p.startsWith("novelme://zenrivo.com/floor")
                || p.startsWith("novelme://novelme.com/floor")) {
            try {
                val map = UrlUtil.parse(p)
                // The title is URL-decoded as UTF-8, and an absent title becomes an empty string.
                val title = URLDecoder.decode(map["title"] ?: "", "utf8")
                // A missing or non-numeric id throws, the catch below prints it and no screen
                // opens.
                val id = map["id"]!!.toLong()
                CommonUtil.startActivitySafety(ctx, RecommendActivity.newIntent(ctx, title, id))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isOk = true
        } else if (p.lowercase(Locale.getDefault()).startsWith("http://")
                || p.lowercase(Locale.getDefault()).startsWith("https://")) {
            // Plain web links are handed to the system browser
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(p))
            intent.putExtra("key_from", "value_promotion")
            CommonUtil.startActivitySafety(ctx, intent, "====promotion wrong data$p")
            isOk = true
        }
        // This is false only when no branch prefix matched the input.
        return isOk
    }
}

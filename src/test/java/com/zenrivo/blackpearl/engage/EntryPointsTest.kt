/*
 * Drives the app through the entry points outside it: the consent dialog's links, deep links, push
 * messages, Firebase in-app message clicks, the date-change broadcast and the WebView's JavaScript
 * bridge. home() starts the Firebase provider as the system would and then builds a running
 * IndexActivity to take intents. started drains the queue of started intents until it finds the
 * expected screen, and assertOpensBook loads a detail intent to check that the seeded book's title
 * shows. Other tests call the Firebase service or the bridge methods directly and check the
 * started screen or the app's shared values.
 */
package com.zenrivo.blackpearl.engage

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.lovenovel.read.R
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.firebase.push.MyFirebaseMessagingService
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.login.LoginViewModel
import com.zenrivo.blackpearl.ui.myaccount.MyAccountActivity
import com.zenrivo.blackpearl.ui.recommend.RecommendActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The system's and the outside services' ways into the app: consent links, deep links, push, in-app messages, the date change, the web page bridge. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    @get:Rule val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls until some screen start has been recorded on the application's shadow.
     */
    private fun nextStarted(): Intent = HomeStart.waitFor("the next screen") { shadowOf(app).nextStartedActivity }

    /** The next started screen of [type], passing over others the home opens meanwhile (e.g. its login offer). */
    private fun started(type: Class<*>): Intent = HomeStart.waitFor("${type.simpleName} to start") {
        // Each intent that is passed over is taken off the queue and lost. If none matches, the
        // sequence ends at null and waitFor polls again.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /**
     * Runs as a guest; the intent defaults to a plain start of the home.
     */
    private fun home(intent: Intent = Intent(app, IndexActivity::class.java)): IndexActivity {
        standIn.visitor()
        // The system starts the manifest's providers before the first activity; Firebase sets itself up in its own.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        // setup() takes the activity through create, start, resume and becoming visible, so it can
        // take newIntent later.
        return Robolectric.buildActivity(IndexActivity::class.java, intent).setup().get()
    }

    /** The book detail screen that [intent] opens shows the seed book [novelId]'s title. */
    private fun assertOpensBook(intent: Intent, novelId: Long) {
        // The intent must target the detail screen with the expected book before that screen is
        // started.
        assertEquals(BookDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(novelId, intent.getLongExtra("bookId", 0))
        val detail = HomeStart.start(intent)
        val title = Seed.title(novelId)
        // The title must match the seed book's title, not merely be non-empty.
        HomeStart.waitFor("the book's title") { detail.findViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == title } }
    }

    @Test
    fun policyDialogPrivacyLinkOpensThePrivacyPageInTheBrowserScreen() {
        // The launcher intent is the one the manifest declares, so the start matches a tap on the
        // app icon.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        HomeStart.start(launcher)
        // The first start shows the policy dialog, whose tv_more text holds the clickable links.
        val dialog = ShadowDialog.getLatestDialog()
        val more = dialog.findViewById<TextView>(R.id.tv_more)
        val text = more.text as Spanned
        val privacy = app.getString(R.string.login_privacy)
        val at = text.toString().indexOf(privacy)
        // Exactly one ClickableSpan must cover the privacy label's range; it is clicked as a tap
        // on that text would be.
        text.getSpans(at, at + privacy.length, ClickableSpan::class.java).single().onClick(more)

        val page = nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val web = HomeStart.start(page)
        val loaded = shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // The loaded URL is the failure message, so a wrong page shows what was loaded.
        assertTrue(loaded, loaded.startsWith("https://h5.reader.example/static/PrivacyPolicy.html"))
    }

    @Test
    fun deepLinkToANovelOpensItsDetailPage() {
        // A deep link with novelId=103 is delivered as the home's starting intent.
        home(Intent(Intent.ACTION_VIEW, Uri.parse("novelme://zenrivo.com/novelDetail?novelId=103"), app, IndexActivity::class.java))
        assertOpensBook(started(BookDetailActivity::class.java), 103)
    }

    @Test
    fun eachLinkFormSentByAnotherAppOpensItsScreen() {
        standIn.visitor()
        LoginViewModel().googleLogin("google-linked")
        HomeStart.waitFor("the sign-in") { true.takeIf { !SPUtils.isVisitor(app, true) } }
        // Built by hand, not through home(), which would start a new visitor session over the
        // sign-in.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        val home = Robolectric.buildActivity(IndexActivity::class.java, Intent(app, IndexActivity::class.java)).setup()
        // The four tab forms with the ViewPager position each must select.
        val tabs = mapOf("bookshelf" to 0, "store" to 1, "task" to 3, "personal" to 4)
        // Each link form with the screen it must open; every tab form maps to IndexActivity.
        val screens = mapOf("novelDetail?novelId=103" to BookDetailActivity::class.java, "readChapter?chapterId=1" to XReadActivity::class.java,
            "promotion?url=https%3A%2F%2Fh5.reader.example%2Fstatic%2Finvite.html" to WebViewActivity::class.java,
            "floor?title=Top%20Picks&id=1" to RecommendActivity::class.java, "vip" to VIPActivity::class.java,
            "balance" to MyAccountActivity::class.java, "recharge" to TopUpActivity::class.java) + tabs.mapValues { IndexActivity::class.java }
        // The browser form has no screen of its own (null), so its check is on the URL the started
        // intent carries.
        for ((form, screen) in screens + ("browser?url=https://h5.reader.example/" to null)) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("novelme://novelme.com/$form")).addCategory(Intent.CATEGORY_BROWSABLE)
            // resolveActivity uses the manifest's filters, so each form must be routed to
            // IndexActivity; the form is the failure message.
            val target = app.packageManager.resolveActivity(link, 0)?.activityInfo
            assertEquals(form, IndexActivity::class.java.name, target?.name)
            // Drains earlier starts, so a leftover intent cannot pass for this link's result.
            while (shadowOf(app).nextStartedActivity != null) continue
            // The link goes to the running home by newIntent, as a link opened while the app is
            // up.
            home.newIntent(link.setClassName(app, target!!.name))
            if (screen == null) {
                assertEquals("https://h5.reader.example/", nextStarted().data.toString())
                continue
            }
            val opened = started(screen)
            // For tab forms the started home intent is fed back to the running home, and its
            // ViewPager must show the mapped position.
            tabs[form]?.let { home.newIntent(opened); assertEquals(form, it, home.get().findViewById<ViewPager>(R.id.view_pager).currentItem) }
        }
        // A promotion of another site's page opens no web screen, which would hand that page the token.
        home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("novelme://novelme.com/promotion?url=https%3A%2F%2Fpages.other.example%2F")).setClassName(app, IndexActivity::class.java.name))
        // Lets any posted start run before the queue is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The whole queue is drained and must hold no web screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == WebViewActivity::class.java.name })
    }

    @Test
    fun aLinkToTheMeTabStartsANewHomeOnIt() {
        home(Intent(Intent.ACTION_VIEW, Uri.parse("novelme://novelme.com/personal"), app, IndexActivity::class.java))
        // The personal link starts a new home, which is then run to check that it opens on the Me
        // tab at position 4.
        val next = HomeStart.start(started(IndexActivity::class.java))
        HomeStart.waitFor("the Me tab") { HomeStart.page(next, 4)?.takeIf { it.isShown } }
        assertEquals(4, next.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun aGuestsVipAndBalanceLinksOpenTheLogin() {
        // A first start (the settings object outlives an earlier test's start in this class).
        ReadingSettings.getInstance().isFirstOpenApp = true
        // Launches the app from scratch, so the first-start path runs.
        HomeStart.launch()
        for (form in listOf("vip", "balance")) {
            // Clears earlier starts before each link, so each form is judged only by what it
            // opened.
            while (shadowOf(app).nextStartedActivity != null) continue
            HomeStart.start(Intent(Intent.ACTION_VIEW, Uri.parse("novelme://novelme.com/$form"), app, IndexActivity::class.java))
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            // The guest is sent to the login dialog, marked as coming from the profile wallet.
            assertTrue(form, opened.any { it.component?.className == LoginDialogActivity::class.java.name && it.getStringExtra("key_from") == "value_profile_wallet" })
            // Neither the VIP nor the account screen may open for a guest.
            assertTrue(form, opened.none { it.component?.className in listOf(VIPActivity::class.java.name, MyAccountActivity::class.java.name) })
        }
    }

    @Test
    fun pushOfType1LoadsTheAppsInitInfo() {
        home()
        // Cleared first, so waitFor sees the value the push loads rather than one from before.
        Constant.getAppInitInfo().value = null
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A data message of type "1" is what triggers the reload of the init info.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "1").build())
        val info = HomeStart.waitFor("the init info") { Constant.getAppInitInfo().value }
        // After the reload the "notice" red icon is off and the props list has entries.
        assertEquals(false, info.redIconList!!.single { it.identify == "notice" }.status)
        assertTrue(info.props!!.isNotEmpty())
    }

    @Test
    fun newPushTokenIsBoundToTheUserOnTheServer() {
        standIn.visitor()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A new FCM token must reach the server for the visitor's session.
        service.onNewToken("fcm-token-1")
        HomeStart.waitFor("the server to hold the push token") { Seed.fcmTokens(standIn.server).takeIf { "fcm-token-1" in it } }
    }

    @Test
    fun pushDataMessageOfGiftTypeHandsTheCoinsToTheApp() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // On the test's own thread the payload 25 reaches giftUpdate at once, so it is read
        // without waiting.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "4").addData("payload", "25").build())
        assertEquals(25L, Constant.giftUpdate.value)
        // FCM delivers data messages on its own worker thread.
        val gift = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "4").addData("payload", "40").build()
        // join waits for the thread, but the value set from there is polled for, not read at once.
        Thread { service.onMessageReceived(gift) }.apply { start() }.join()
        HomeStart.waitFor("the coins of a message from the worker thread") { Constant.giftUpdate.value?.takeIf { it == 40L } }
    }

    @Test
    fun inAppMessageClickOnReaderHostOpensTheNovel() {
        home()
        @Suppress("UNCHECKED_CAST")
        val listeners = FirebaseInAppMessaging::class.java.getDeclaredField("clickListeners")
            .apply { isAccessible = true }.get(FirebaseInAppMessaging.getInstance()) as List<FirebaseInAppMessagingClickListener>
        // The click's action URL uses the reader host with novelId=103, which must open that
        // book's detail page.
        listeners.last().messageClicked(InAppMessage(CampaignMetadata("c1", "Spring")), Action("bookapp://reader.example/novelDetail?novelId=103"))
        assertOpensBook(started(BookDetailActivity::class.java), 103)
    }

    @Test
    fun dateChangeClearsTheDaysReadingMinutes() {
        home()
        ReadingSettings.getInstance().readTimeMin = 42
        // An old stamp with minutes counted, so the reset is visible.
        ReadingSettings.getInstance().readTimeStamp = "20000101"
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        // The broadcast is delivered to the receivers through the main looper, so the looper is
        // idled first.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, ReadingSettings.getInstance().readTimeMin)
        // The stamp becomes today's date, formatted yyyyMMdd.
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()), ReadingSettings.getInstance().readTimeStamp)
    }

    @Test
    fun webPageBridgeGivesTheTokenAsksAGuestToLogInAndOpensAppLinks() {
        // visitor() returns the session token, which the bridge must hand back.
        val token = standIn.visitor()
        val web = HomeStart.start(WebViewActivity.createIntent(app, "https://h5.reader.example/static/invite.html"))
        // The page's bridge is the object registered under the name "AndroidWebView".
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webview)).getJavascriptInterface("AndroidWebView")
        // Calls a bridge method by name through reflection; the first declared method with that
        // name is used.
        fun call(name: String, vararg args: Any?): Any? = bridge.javaClass.declaredMethods.first { it.name == name }
            .apply { isAccessible = true }.invoke(bridge, *args)

        assertEquals(token, call("getToken"))
        call("evokeLogin")
        assertEquals(LoginDialogActivity::class.java.name, nextStarted().component!!.className)
        call("openUri", "novelme://zenrivo.com/novelDetail?novelId=108")
        assertOpensBook(nextStarted(), 108)
        // Opening an app link also finishes the web screen.
        assertTrue(web.isFinishing)
    }

    @Test
    fun webPageLinkToAFloorOpensTheFloorAndNothingElse() {
        standIn.visitor()
        val web = HomeStart.start(WebViewActivity.createIntent(app, "https://h5.reader.example/static/invite.html"))
        val view = web.findViewById<WebView>(R.id.webview)
        // The floor link is handed to the WebViewClient as a page navigation would be.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "novelme://zenrivo.com/floor?title=Top%20Picks&id=1")
        assertEquals(RecommendActivity::class.java.name, nextStarted().component!!.className)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After idling, no second screen has started besides the floor.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}

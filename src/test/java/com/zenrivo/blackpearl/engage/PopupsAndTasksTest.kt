/*
 * Tests the server-driven popups on the home and the task center tab. home() starts the Firebase
 * provider and a running IndexActivity as a guest; the tests then wait for dialogs, started
 * screens or server state. actions() reads back the popup reports the server received, so a test
 * can confirm that a show or a close was reported. The task tests sign in through the repos, open
 * tab 3 and check the check-in, the claimed rewards and the Kupon balance on the server.
 */
package com.zenrivo.blackpearl.engage

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.firebase.provider.FirebaseInitProvider
import com.zenrivo.baselib.net.TokenManager
import com.lovenovel.read.R
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.customdialog.AppPopDialog
import com.zenrivo.blackpearl.ui.customview.UpdateDialog
import com.zenrivo.blackpearl.inapp.popup.InAppDialogManager
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.repo.PopDialogRepo
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.util.TimeUtil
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
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The server's popups on the home and the task center tab. */
@RunWith(RobolectricTestRunner::class)
class PopupsAndTasksTest {
    @get:Rule val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(): IndexActivity {
        standIn.visitor()
        // The system starts the manifest's providers before the first activity; Firebase sets itself up in its own.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        return Robolectric.buildActivity(IndexActivity::class.java, Intent(app, IndexActivity::class.java)).setup().get()
    }

    /**
     * Searches depth-first for the first WebView. Casting a leaf that is not a ViewGroup throws,
     * and runCatching turns that into null; firstNotNullOf throws if no branch has one.
     */
    private fun webViewIn(view: View): WebView = view as? WebView
        ?: (view as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { webViewIn(g.getChildAt(it)) }.getOrNull() } }

    /**
     * Being shown alone is not enough; a view of zero width or height would pass that check
     * unseen.
     */
    private fun assertShownWithSize(view: View) =
        assertTrue("${view.javaClass.simpleName} shown with a size", view.isShown && view.width > 0 && view.height > 0)

    /**
     * Like webViewIn, but gives null, not an exception, when no TextView reads the text.
     */
    private fun viewWithText(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWithText(g.getChildAt(it), text) } }

    /**
     * Each report's "param" is JSON; its "type" is what the tests check: 0 when shown and 2 when
     * closed.
     */
    private fun actions(): List<Int> = standIn.server.events("dialog/actioncallback")
        .map { JsonParser.parseString(it["param"] as String).asJsonObject.get("type").asInt }

    @Test
    fun serverPopupShowsOnTheTabItNamesAndIsRecordedAsShownToday() {
        val home = home()
        InAppDialogManager.loadDialogs()
        // tab starts at 0 and flips to 1, 0, 1 and so on on each poll, so both the shelf and the
        // store tab are tried until the popup shows.
        var tab = 0
        val dialog = HomeStart.waitFor("the popup on the shelf or store tab") {
            tab = 1 - tab
            home.onPosSelected(tab)
            ShadowDialog.getLatestDialog()?.takeIf { it is AppPopDialog && it.isShowing }
        }
        // "Iron Orchard" is the seeded popup's title.
        assertEquals("Iron Orchard", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        listOf(R.id.dialog_title, R.id.bottom_1, R.id.bottom_2, R.id.cancel).forEach { assertShownWithSize(dialog.findViewById(it)) }
        val today = TimeUtil.currentTimeFormat("yyyy-MM-dd")
        // The record is looked up by popup id "p1" and today's date; Seed.offMain runs the query
        // off the main thread.
        HomeStart.waitFor("the shown-today record") { Seed.offMain { BPDatabase.getInstance().appPopDialogDao.getPopDialogById("p1", today) } }
    }

    @Test
    fun anOlderInstallIsOfferedTheUpdateWhoseButtonOpensTheStore() {
        // A versionCode of 0 makes the installed app older than any version the server offers.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        home()
        val dialog = HomeStart.waitFor("the update dialog") { ShadowDialog.getShownDialogs().firstOrNull { it is UpdateDialog && it.isShowing } }
        // Idling lets the dialog finish laying out before its button's size is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The confirm button is found by its label, update_tip.
        val confirm = viewWithText(dialog.window!!.decorView, app.getString(R.string.update_tip))!!
        assertShownWithSize(confirm)
        confirm.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }

    @Test
    fun popupScreenShowsTheServersPageAndItsCloseIsReported() {
        val home = home()
        // Fetches popup 2 from the server, so the screen shows real server data.
        val vo = standIn.call<DialogInfoVo> { PopDialogRepo().getPopDialogInfo(2L, it) }!!
        PopupDialog.Launcher.startFromSource(home, vo, "home_page")
        val popup = HomeStart.start(HomeStart.waitFor("the popup screen") { shadowOf(home).nextStartedActivity })
        // The R.id.webview view is a container, so the WebView inside it is searched for.
        val web = webViewIn(popup.findViewById(R.id.webview))
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(vo.contentUri!!))
        // The screen reports type 0 once it is shown.
        HomeStart.waitFor("the shown report") { actions().takeIf { 0 in it } }

        val bridge = shadowOf(web).getJavascriptInterface("AndroidWebView")
        // The token goes to the server's page, and to no page of another site that it leads to.
        assertEquals(TokenManager.getToken(app), bridge.javaClass.getMethod("getToken").invoke(bridge))
        // Simulates the page moving on to another site.
        shadowOf(web).webViewClient.onPageStarted(web, "https://pages.other.example/", null)
        // From then on, getToken gives an empty string.
        assertEquals("", bridge.javaClass.getMethod("getToken").invoke(bridge))
        // Closing through the bridge finishes the screen and reports type 2.
        bridge.javaClass.getMethod("closeDialogWithCancelState").invoke(bridge)
        assertTrue(popup.isFinishing)
        HomeStart.waitFor("the close report") { actions().takeIf { 2 in it } }
    }

    @Test
    fun adTaskPlaysTheAdAndItsKuponReachesTheBalance() {
        val home = HomeStart.launch()
        // Makes sure a session exists before the Google login through the repo.
        TokenManager.getToken(app).ifEmpty { standIn.visitor() }
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "reader-1" }, it) }
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        // Tab 3 is the task center.
        HomeStart.selectTab(home, HomeStart.tabs(home)[3])
        val row = HomeStart.waitFor("the video task row") { HomeStart.page(home, 3)?.findViewById<View>(R.id.layout_ad_reward)?.takeIf { it.isShown } }
        // The tab checks the member in (with its own Kupon) first.
        HomeStart.waitFor("the check-in") { standIn.call<CheckinVo> { TaskRepo().getCheckInfo(it) }!!.takeIf { it.status == 1 } }
        // The balance after the check-in, so its own Kupon is not counted toward the task.
        val before = standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.kupon!!
        // The toast count before the click; a claim that works shows no extra toast.
        val toasts = ShadowToast.shownToastCount()

        row.performClick()

        // The stand-in's ad plays and grants its reward: the app claims the task and its 5 Kupon come.
        HomeStart.waitFor("the task's Kupon in the balance") {
            // The video task adds 5 Kupon to the balance.
            standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.kupon!!.takeIf { it == before + 5 }
        }
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The row counts the day's claimed videos out of the task's five.
        HomeStart.waitFor("the row's count") { HomeStart.page(home, 3)!!.findViewById<TextView>(R.id.ad_task_title).text.takeIf { it.endsWith("(1/5)") } }
    }

    @Test
    fun taskCenterChecksInAndClaimsAFinishedReadingTask() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Stores 31 minutes of reading today (31 × 60 × 1000 = 1,860,000 ms), past the 30-minute
        // task's goal.
        app.getSharedPreferences("ReadTask", 0).edit().putLong("ReadTime", 31 * 60 * 1000L).putString("ExitTime", today).commit()
        val home = home()
        // A guest's task tab asks for nothing: the reader signs in first.
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "reader-1" }, it) }
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        // Selecting tab 3 opens the task center, which checks the user in.
        home.onPosSelected(3)
        val page = HomeStart.page(home, 3)!!

        val check = HomeStart.waitFor("the check-in on the server") {
            standIn.call<CheckinVo> { TaskRepo().getCheckInfo(it) }!!.takeIf { it.status == 1 }
        }
        // The tip is the sign_in_days text filled in with the server's count of days.
        val tip = app.getString(R.string.sign_in_days, check.days)
        HomeStart.waitFor("the check-in days on screen") { page.findViewById<TextView>(R.id.tv_sign_in_tip).text.toString().takeIf { it == tip } }

        val list = page.findViewById<RecyclerView>(R.id.rcv_content)
        val read30 = try { Seed.row(list, "the reading task row") { row -> HomeStart.texts(row).any { it.contains("Read for 30 minutes") } } }
        catch (e: IllegalStateException) { println("DEBUG " + list.childCount + " " + list.adapter?.itemCount + " " + list.width + "x" + list.height + " " + list.isShown + HomeStart.texts(page)); throw e }
        // The row's go button claims the finished task.
        read30.findViewById<View>(R.id.tv_go_button).performClick()
        HomeStart.waitFor("the reward taken on the server") {
            // Task 3 reaches status 2 on the server once its reward is taken.
            standIn.call<List<TaskVo>> { TaskRepo().getTaskList(it) }!!.first { it.id == 3L }.takeIf { it.status == 2 }
        }
    }
}

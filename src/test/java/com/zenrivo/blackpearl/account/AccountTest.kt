/*
 * Every test begins with a fresh server from the StandIn rule, no stored token and an emptied
 * local database. signIn takes a visitor through LoginViewModel's Google path and reads the user
 * back from the server, and the tests then open screens with HomeStart.start and click through
 * them. Because network answers and database writes arrive on other threads, each expected outcome
 * is polled with waitFor. The local database is only ever read or cleared on one-off executors,
 * whose get() blocks the test until the work is done.
 */
package com.zenrivo.blackpearl.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lovenovel.read.R
import com.zenrivo.baselib.exception.AuthorizeException
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.reader.view.PageView
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.author.AuthorIndexActivity
import com.zenrivo.blackpearl.ui.block.BlockListActivity
import com.zenrivo.blackpearl.ui.customview.DeleteDialog
import com.zenrivo.blackpearl.ui.customview.TopMenuDialog
import com.zenrivo.blackpearl.ui.history.HistoryActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.login.LoginViewModel
import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.myaccount.MyAccountActivity
import com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumBindActivity
import com.zenrivo.blackpearl.ui.phonenum.PhoneNumUnbindActivity
import com.zenrivo.blackpearl.ui.profile.ProfileFragment
import com.zenrivo.blackpearl.ui.setting.SettingActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.SPUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** The account screens (login, guest, settings, phone, profile edit, block list, profile tab, reading history, writer portal). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val standIn = StandIn()
    /**
     * A getter, so each use fetches the current test's Application from Robolectric.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The Google sign-in screen's answer as the SDK hands it back: an account with its id token. */
    private fun googleAnswer(idToken: String): Intent {
        val account = GoogleSignInAccount.zab(
            """{"id":"$idToken","tokenId":"$idToken","email":"reader@mail.example","displayName":"Reader",""" +
                """"expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"$idToken","grantedScopes":[]}"""
        )
        // The result intent carries the account under the googleSignInAccount extra.
        return Intent().putExtra("googleSignInAccount", account)
    }

    /** A guest signs in through the login's own Google callback path (what its onActivityResult runs on success). */
    private fun signIn(idToken: String = "google-reader-1"): UserInfoVo {
        // googleLogin below runs with the visitor's token already stored.
        standIn.visitor()
        val login = LoginViewModel()
        login.googleLogin(idToken)
        // Polls until loginResult is non-null; if it never is, waitFor throws after its
        // thirty-second default.
        waitFor("the sign-in") { login.loginResult.value }
        // The user info is read back from the server, and the !! fails the test on a null answer.
        return standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!
    }

    /**
     * The read runs on a single-thread executor and get() blocks on it, which keeps the query off
     * the test's main thread.
     */
    private fun storedUser(): UserEntity? =
        Executors.newSingleThreadExecutor().submit(Callable<UserEntity?> { BPDatabase.instance.userDao().getUser() }).get()

    /** Each test starts with an empty local database (the app keeps one open across tests). */
    @Before
    fun emptyTheLocalDatabase() {
        // The same off-thread pattern; get() makes the clear finish before the test body starts.
        Executors.newSingleThreadExecutor().submit { BPDatabase.instance.clearAllTables() }.get()
    }

    private fun start(intent: Intent): Activity = HomeStart.start(intent)

    private fun assertShownWithSize(view: View) {
        // Runs pending main-looper work first, so that layout has given the view its size.
        shadowOf(Looper.getMainLooper()).idle()
        // Fails unless the view is shown and both its width and its height are above zero.
        assertTrue("${view.javaClass.simpleName} shown with a size", view.isShown && view.width > 0 && view.height > 0)
    }

    private fun chooseFirstOption() {
        // Idles so that the dialog opened by the last click is showing before its first option is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test when no dialog has been shown at all.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_option_one).performClick()
    }

    // ------------------------------------------------------------------ login

    @Test
    fun googleSignInSavesTheUserAndClosesTheLogin() {
        standIn.visitor()
        val login = start(Intent(app, LoginDialogActivity::class.java).putExtra("key_from", "value_profile_login"))
        // The Google button must be visible with a size and must show the login_google string.
        assertShownWithSize(login.findViewById(R.id.tv_google_login))
        assertEquals(app.getString(R.string.login_google), login.findViewById<TextView>(R.id.tv_google_login).text.toString())
        login.findViewById<View>(R.id.tv_google_login).performClick()
        // The click asks for an activity result; the test takes that recorded request in place of
        // a real sign-in screen.
        val request = shadowOf(login).nextStartedActivityForResult
        // Answers RESULT_OK with the built account, as the sign-in screen does once an account is
        // chosen.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, googleAnswer("google-reader-1"))

        // takeIf turns false into null, so the poll goes on until the screen is finishing.
        waitFor("the login to close") { login.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The user row reaches the local database asynchronously, so it is polled rather than read
        // once.
        waitFor("the signed-in user") { storedUser() }
        // After the sign-in the visitor flag must read false.
        assertFalse(SPUtils.isVisitor(app, true))
        // The screen's sign-in made the account: signing in with it again is a return.
        standIn.visitor()
        // The same Google token is sent straight through UserLoginRepo under a new visitor
        // session.
        val again = standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "google-reader-1" }, it) }
        // The !! on both fails the test if the answer or its message is missing; the message must
        // start with Welcome back.
        assertTrue(again!!.toastMessage!!.startsWith("Welcome back"))
    }

    @Test
    fun signInUnavailableKeepsTheGuestOnTheLogin() {
        standIn.visitor()
        val login = start(Intent(app, LoginDialogActivity::class.java).putExtra("key_from", "value_profile_login"))
        login.findViewById<View>(R.id.tv_google_login).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        // No Google service here: the sign-in screen comes back cancelled, without an account.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null)

        // At least one toast must report the failed sign-in.
        assertTrue("the failure is told", ShadowToast.shownToastCount() > 0)
        // This passes when there is no dialog at all, or when the latest one is hidden.
        assertTrue("the loading is dismissed", ShadowDialog.getLatestDialog()?.isShowing != true)
        assertFalse(login.isFinishing)
        // The session must still be a visitor's, and no user row may be stored.
        assertTrue(SPUtils.isVisitor(app, true))
        assertNull(storedUser())
    }

    // ------------------------------------------------------------------ guest session

    @Test
    fun theStartLogsInAGuestTheServerKnows() {
        HomeStart.launch()
        // The launch stores the visitor token asynchronously; while it is empty the poll
        // continues.
        waitFor("the guest's token") { TokenManager.getToken(app).takeIf { it.isNotEmpty() } }
        // The server takes the guest's token and answers its user-info request without data: it stays a guest.
        assertTrue(runCatching { standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) } }.exceptionOrNull() is SuccessException)
        // The visitor flag must still read true after the user-info call.
        assertTrue(SPUtils.isVisitor(app, true))
    }

    // ------------------------------------------------------------------ settings

    @Test
    fun settingsResetAutoBuyThenLogOut() {
        signIn()
        // Turns auto-buy on, so the reset below has something to clear.
        SPUtils.putBoolean(app, "auto_buy_enable", true)
        val settings = start(Intent(app, SettingActivity::class.java))
        // Both rows clicked below must be visible and laid out.
        listOf(R.id.third_item_layout, R.id.fourth_item_layout).forEach { assertShownWithSize(settings.findViewById(it)) }

        settings.findViewById<View>(R.id.third_item_layout).performClick()
        chooseFirstOption()
        // Maps a false flag to true for waitFor, so the loop ends only once auto-buy is off.
        waitFor("the reset") { if (!SPUtils.getBoolean(app, "auto_buy_enable")) true else null }

        // Kept so that it can be put back and tried against the server after logout.
        val token = TokenManager.getToken(app)
        // Set to true, so that its later change back to null can be seen.
        Constant.getNoticeTipFlag().value = true
        // The io threads are busy until the logout has run on the screen: its request leaves after the token is removed.
        val busy = CountDownLatch(1)
        // The executor's only thread is parked on the latch, so any task queued behind it has to
        // wait.
        val io = Executors.newSingleThreadExecutor().apply { execute { busy.await() } }
        // Each Schedulers.io() call made while this handler is set gets a scheduler on that
        // blocked executor.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        settings.findViewById<View>(R.id.fourth_item_layout).performClick()
        chooseFirstOption()
        // The handler is removed before the release, so later io work uses the normal pool, while
        // tasks already queued stay on the blocked executor.
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Frees the parked thread; the queued io tasks then run in order.
        busy.countDown()
        // These hold right after the click: the screen finishes, the session is a visitor's and no
        // token is stored.
        assertTrue(settings.isFinishing)
        assertTrue(SPUtils.isVisitor(app, true))
        assertEquals("", TokenManager.getToken(app))
        // The user row is removed asynchronously, so its absence is polled.
        waitFor("the stored user to go") { if (storedUser() == null) true else null }
        // The logout's answer clears the notice flag; the token it went out with is refused from then on.
        waitFor("the logout's answer") { if (Constant.getNoticeTipFlag().value == null) true else null }
        // Puts the old token back, so the next call goes out with it.
        TokenManager.saveToken(app, token)
        // runCatching captures the error that StandIn.call rethrows, and that error must be an
        // AuthorizeException.
        assertTrue(runCatching { standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) } }.exceptionOrNull() is AuthorizeException)
    }

    // ------------------------------------------------------------------ phone number

    @Test
    fun settingsBindsAPhoneNumberAndShowsIt() {
        signIn()
        val settings = start(Intent(app, SettingActivity::class.java))
        // With no number bound yet, the phone row must open the bind screen, checked by class
        // name.
        settings.findViewById<View>(R.id.phone_num_text).performClick()
        // start runs the recorded intent as the system would on startActivity.
        val bind = start(shadowOf(settings).nextStartedActivity.also {
            assertEquals(PhoneNumBindActivity::class.java.name, it.component!!.className)
        })

        bind.findViewById<TextView>(R.id.ed_phone_num).text = "081234567890"
        // Only the next-step button is pressed; the test expects the screen to finish without any
        // code being typed.
        bind.findViewById<View>(R.id.btn_next_step).performClick()

        waitFor("the bind") { bind.isFinishing.takeIf { it } }
        // The server must now report the same number.
        assertEquals("081234567890", standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.phone)
        // The settings screen, still alive underneath, must update its tip to show the new number.
        waitFor("the number on the settings") {
            settings.findViewById<TextView>(R.id.update_tip_text).text.toString().takeIf { it == "081234567890" }
        }
    }

    @Test
    fun phoneBindTakesTheFourDigitCodeItWasSentAndRefusesAWrongOne() {
        signIn()
        val bind = start(Intent(app, PhoneNumBindActivity::class.java))
        bind.findViewById<TextView>(R.id.ed_phone_num).text = "081234567891"
        // Asks for a code to be texted to the typed number.
        bind.findViewById<View>(R.id.tv_send_again).performClick()
        // sentCode gives null until the server has recorded a code for that number.
        val sent = waitFor("the texted code") { standIn.server.sentCode("081234567891") }
        assertEquals(4, sent.length)
        waitFor("the code step") { bind.findViewById<View>(R.id.view_code).takeIf { it.isShown } }

        val code = bind.findViewById<TextView>(R.id.ed_code)
        // Builds a code that always differs from the real one: add 1, wrap with modulo 10000 and
        // pad to four digits, so 0420 gives 0421 and 9999 gives 0000.
        code.text = "%04d".format((sent.toInt() + 1) % 10_000)
        // The screen clears the field when a code is refused, and that empty field is what ends
        // the wait.
        waitFor("the wrong code refused") { code.text.toString().takeIf { it.isEmpty() } }
        assertFalse(bind.isFinishing)
        // Typing the right code is enough to finish the bind; no button is pressed.
        code.text = sent
        waitFor("the bind") { bind.isFinishing.takeIf { it } }
        assertEquals("081234567891", standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.phone)
    }

    @Test
    fun unbindScreenUnbindsTheNumberWithTheCodeTextedToIt() {
        signIn()
        // Binds straight through the repository, skipping the code step, so the account already
        // has a number when the screens open.
        standIn.call<Boolean> { UserRepo().bindPhoneWithoutCode("081234567892", it) }
        // Its answer is discarded; the call only has to succeed before the settings screen opens.
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        // Settings, then the bound number's screen, whose unbind button opens the unbind screen on that number.
        val settings = start(Intent(app, SettingActivity::class.java))
        waitFor("the number on the settings") {
            settings.findViewById<TextView>(R.id.update_tip_text).text.toString().takeIf { it == "081234567892" }
        }
        settings.findViewById<View>(R.id.phone_num_text).performClick()
        // With a number bound, the same row opens a screen that shows that number.
        val shown = start(shadowOf(settings).nextStartedActivity)
        waitFor("the number") { shown.findViewById<TextView>(R.id.tv_phone_num).text.toString().takeIf { it == "081234567892" } }
        shown.findViewById<View>(R.id.tv_unbind).performClick()
        val unbind = start(shadowOf(shown).nextStartedActivity.also {
            assertEquals(PhoneNumUnbindActivity::class.java.name, it.component!!.className)
        })
        // The unbind screen must show the number it was handed, with no waiting.
        assertEquals("081234567892", unbind.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        unbind.findViewById<View>(R.id.tv_get_code).performClick()
        // Polls for the texted code and types it straight into the code field.
        unbind.findViewById<TextView>(R.id.ed_code).text = waitFor("the texted code") { standIn.server.sentCode("081234567892") }
        unbind.findViewById<View>(R.id.tv_unbind).performClick()

        waitFor("the unbind") { unbind.isFinishing.takeIf { it } }
        // After the unbind, the server reports no phone at all, as null.
        assertNull(standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.phone)
    }

    // ------------------------------------------------------------------ edit profile

    @Test
    fun editProfileStoresTheNewName() {
        signIn()
        val info = start(Intent(app, MyInfoActivity::class.java))
        info.findViewById<TextView>(R.id.name_edit).text = "Marina Vale"
        // The layout's first view (the thumbnail) saves.
        val save = ((info.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(0)
        // It must be visible and sized, so that the click lands on a real, laid-out view.
        assertShownWithSize(save)
        save.performClick()

        // Each poll makes a fresh server call until the stored name matches.
        waitFor("the new name on the server") { standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.name.takeIf { it == "Marina Vale" } }
        // By then the local user row must carry the new name as well.
        assertEquals("Marina Vale", storedUser()!!.name)
    }

    // ------------------------------------------------------------------ block list

    @Test
    fun tappingABlockedWriterUnblocksIt() {
        signIn()
        // Blocks user id 2 through the repository, so the list opens with an entry whose name the
        // test then looks for.
        standIn.call<Boolean> { BlockRepo().blockUser(2, 0, 0, it) }
        val list = start(Intent(app, BlockListActivity::class.java))
        val recycler = list.findViewById<RecyclerView>(R.id.rcv)
        // Scans the recycler's current child views for the one whose texts include the blocked
        // writer's name.
        val row = waitFor("the blocked writer") {
            (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .firstOrNull { v -> HomeStart.texts(v).contains("Oren Kast") }
        }

        // A plain tap on the row is what unblocks the writer.
        row.performClick()

        // Asks the server for page 1 of the block list until it comes back empty.
        waitFor("the unblock") { standIn.call<List<BlockListVo>> { BlockRepo().getUserBlockList(1, it) }!!.isEmpty().takeIf { it } }

        // A pull-to-refresh whose request fails stops the spinner.
        standIn.server.stop()
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.viewRefresh)
        // pullToRefresh turns the spinner on and calls the listener, and the stopped server makes
        // that request fail.
        HomeStart.pullToRefresh(refresh)
        // Ends only once the spinner is off again.
        waitFor("the spinner to stop") { true.takeIf { !refresh.isRefreshing } }
    }

    // ------------------------------------------------------------------ profile tab

    @Test
    fun profileTabSendsAGuestToLoginAndOpensTheScreensOnceSignedIn() {
        val home = HomeStart.launch()
        // Index 4 of the bottom-bar labels is chosen by position.
        HomeStart.selectTab(home, HomeStart.tabs(home)[4])
        val pages = home.findViewById<ViewPager>(R.id.view_pager).adapter as FragmentPagerAdapter
        // The cast fails the test unless pager item 4 is the ProfileFragment.
        val profile = pages.getItem(4) as ProfileFragment
        // Polls until the fragment has created its view.
        waitFor("the profile") { profile.view }
        // requireView throws if the shelf page has no view yet.
        val shelfMenu = pages.getItem(0).requireView().findViewById<View>(R.id.search_icon)
        // The home asks for the user info at start; the answer leaves a guest a guest (the start logs a
        // guest in on the process's first start only).
        TokenManager.getToken(app).ifEmpty { standIn.visitor() }
        // A SuccessException is what RxUtil gives for a successful reply that carries no data.
        assertTrue(runCatching { standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) } }.exceptionOrNull() is SuccessException)

        // coin shop, VIP, wallet, writer portal, block list, the login row, the shelf's menu
        for (tap in listOf(profile.binding.userLayout, profile.binding.vipText, profile.binding.layoutEleven,
                profile.binding.layoutTen, profile.binding.layoutFive, profile.binding.layoutThree, shelfMenu)) {
            // Every tap made as a guest must start the login screen; nextStartedActivity takes one
            // intent per tap, so the taps are checked in order.
            tap.performClick()
            assertEquals(LoginDialogActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        // After signing in, the same rows lead to their own screens.
        val user = signIn()
        // Waits until the profile shows the name the server returned.
        waitFor("the user's name on the profile") { HomeStart.texts(profile.requireView()).firstOrNull { it == user.name } }
        // Six taps, each matched by position against the class list below; the last one is the
        // root view's first child.
        val opened = listOf(profile.binding.userLayout, profile.binding.layoutEleven, profile.binding.layoutTen,
            profile.binding.layoutFive, profile.binding.layoutSix, (profile.binding.root as ViewGroup).getChildAt(0)).map {
            it.performClick()
            // The !! fails the test if a tap starts nothing.
            shadowOf(home).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(TopUpActivity::class.java.name, MyAccountActivity::class.java.name, AuthorIndexActivity::class.java.name,
            BlockListActivity::class.java.name, SettingActivity::class.java.name, MyInfoActivity::class.java.name), opened)
        shelfMenu.performClick()
        // Once signed in, the shelf menu opens a TopMenuDialog instead of the login.
        assertTrue(ShadowDialog.getLatestDialog() is TopMenuDialog)
    }

    // ------------------------------------------------------------------ reading history

    @Test
    fun aMembersReadingShowsInTheHistoryAndIsDeletedThere() {
        signIn()
        // setup runs the reader through create, start and resume for book 101.
        val reader = Robolectric.buildActivity(XReadActivity::class.java,
            Intent(app, XReadActivity::class.java).putExtra("key_from", "value_shelf").putExtra("bookId", 101L)).setup()
        // The safe calls keep the poll going while the page loader is missing or its page text is
        // empty.
        waitFor("the chapter") { reader.get().findViewById<PageView>(R.id.read_pageview).pageLoader?.pageText?.ifEmpty { null } }
        // Pauses the reader, as leaving the screen would, before the history screen opens.
        reader.pause()

        val history = start(Intent(app, HistoryActivity::class.java).putExtra("from", "history_profile"))
        val list = history.findViewById<RecyclerView>(R.id.rcv_content)
        val row = waitFor("the book in the history") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { HomeStart.texts(it).contains("Salt on the Wind") }
        }
        // A long press on the row opens the delete dialog.
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the newest DeleteDialog shown and taps the first child of its content view.
        ShadowDialog.getShownDialogs().last { it is DeleteDialog }.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        // Polls until no text under the list matches the title any more.
        waitFor("the row to go") { if (HomeStart.texts(list).contains("Salt on the Wind")) null else true }
    }

    /** A guest opens book 101, "Salt on the Wind", in the reader and waits for its chapter. */
    private fun guestReadsSaltOnTheWind(): ActivityController<XReadActivity> {
        // Makes sure a visitor token exists before the reader opens.
        standIn.visitor()
        val reader = Robolectric.buildActivity(XReadActivity::class.java,
            Intent(app, XReadActivity::class.java).putExtra("key_from", "value_shelf").putExtra("bookId", 101L)).setup()
        waitFor("the chapter") { reader.get().findViewById<PageView>(R.id.read_pageview).pageLoader?.pageText?.ifEmpty { null } }
        // Returns the controller, so that callers can pause and resume the same reader.
        return reader
    }

    /** Me -> Reading history lists book 101. */
    private fun historyListsSaltOnTheWind() {
        val list = start(Intent(app, HistoryActivity::class.java).putExtra("from", "history_profile")).findViewById<RecyclerView>(R.id.rcv_content)
        // Polls the visible texts under the list until one of them is the title.
        waitFor("the book in the history") { HomeStart.texts(list).takeIf { "Salt on the Wind" in it } }
    }

    @Test
    fun aGuestsReadingIsInTheHistoryAfterSigningIn() {
        val reader = guestReadsSaltOnTheWind()
        reader.pause()
        // Reads the guest history off the main thread until it has an entry, so the read is stored
        // before the sign-in.
        waitFor("the guest's history") {
            Executors.newSingleThreadExecutor().submit(Callable { BPDatabase.instance.historyDao().getGuestHistory() }).get().ifEmpty { null }
        }

        signIn()

        // The history must still list the book that was read as a guest.
        historyListsSaltOnTheWind()
    }

    @Test
    fun aGuestWhoSignsInFromTheReadersAddToLibraryFindsTheBookInTheHistory() {
        val reader = guestReadsSaltOnTheWind()
        // Calling addToShelf as a guest must start the login screen.
        reader.get().addToShelf()
        assertEquals(LoginDialogActivity::class.java.name, shadowOf(reader.get()).nextStartedActivity.component!!.className)
        reader.pause()
        // The sign-in happens while the paused reader is still alive.
        signIn()
        reader.resume().pause() // reads on, then Back

        historyListsSaltOnTheWind()
    }

    // ------------------------------------------------------------------ writer portal

    @Test
    fun writerPortalLoadsTheServersAuthorPage() {
        signIn()
        val portal = start(Intent(app, AuthorIndexActivity::class.java))
        val web = portal.findViewById<WebView>(R.id.webview)
        // lastLoadedUrl stays null until the WebView has been given a URL.
        val url = waitFor("the portal page") { shadowOf(web).lastLoadedUrl }
        // The URL must be the server's address followed by /page/author.
        assertEquals(standIn.server.address() + "/page/author", url)
        // The same URL must be stored under AuthorUrl in the GetAuthorUrl preferences, where mode
        // 0 is Context.MODE_PRIVATE.
        assertEquals(url, app.getSharedPreferences("GetAuthorUrl", 0).getString("AuthorUrl", null))
    }
}

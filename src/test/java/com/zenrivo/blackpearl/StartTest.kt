/*
 * Each test gets its own BackendServer, whose address is set as the ServerAddress system property
 * before the test body runs and cleared afterwards, so no test reaches another test's server. The
 * tests drive the app through HomeStart: they launch from the launcher intent, pick bottom-bar
 * tabs and poll with waitFor, which fails after thirty seconds by default.
 */
package com.zenrivo.blackpearl

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.provider.FirebaseInitProvider
import com.lovenovel.read.R
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The program's start from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        // It is set before the body runs, so the launch that follows sees this server's address.
        System.setProperty(ServerAddress.PROPERTY, server.address())
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that a later test never points at a server that has already stopped.
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun launcherLeadsThroughTheSplashToTheHomeWithTheStandInsBooks() {
        val home = HomeStart.launch()
        // The splash must end on IndexActivity; the check compares the class name as text.
        assertEquals("com.zenrivo.blackpearl.ui.index.IndexActivity", home.javaClass.name)
        // Page 1 of the home pager must come to show at least one seed title; an empty list maps
        // to null and keeps the poll going.
        HomeStart.waitFor("the store's books") { HomeStart.books(HomeStart.page(home, 1)).ifEmpty { null } }
    }

    @Test
    fun aFirstStartShowsNoCrashToastAndTheTasksTabShowsTheCheckIn() {
        val home = HomeStart.launch()
        // Index 3 of the bottom bar's labels is chosen by position, not by its text.
        HomeStart.selectTab(home, HomeStart.tabs(home)[3])
        HomeStart.waitFor("the check-in section") {
            // Polls until the check-in section is both shown and laid out with a height above
            // zero.
            HomeStart.page(home, 3)!!.findViewById<View>(R.id.layout_sign_in_root).takeIf { it.isShown && it.height > 0 }
        }
        // Counts every toast shown since the test began, so even one fails the test.
        assertEquals("toasts on a first start", 0, ShadowToast.shownToastCount())
    }

    @Test
    fun rankingTabShowsTheStandInsRanking() {
        val home: Activity = HomeStart.launch()
        HomeStart.selectTab(home, home.getString(R.string.index_rank))
        // Selecting the rank label must move the pager to item 2 without waiting.
        assertEquals(2, home.findViewById<ViewPager>(R.id.view_pager).currentItem)
        HomeStart.waitFor("the ranking's books") { HomeStart.books(HomeStart.page(home, 2)).ifEmpty { null } }
    }

    @Test
    fun theSplashShowsTheStartUpPictureAndATapOpensItsBook() {
        val app = RuntimeEnvironment.getApplication()
        // Repeats the first steps of HomeStart.launch by hand, so the splash stays open instead of
        // being followed to the next screen.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        val splash = HomeStart.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Agrees to the policy dialog when there is one; with no dialog the safe calls do nothing.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agree)?.performClick()
        // Waits until the picture view is shown and has a drawable loaded into it.
        val picture = HomeStart.waitFor("the start-up picture on screen") {
            splash.findViewById<ImageView>(R.id.skip_image).takeIf { it.isShown && it.drawable != null }
        }
        picture.performClick()
        val book = HomeStart.waitFor("the picture's book") {
            // Drains the app's started intents one by one until one names a class ending in
            // BookDetailActivity.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("BookDetailActivity") == true }
        }
        // The tap must carry bookId 103; a missing extra reads as 0 and fails.
        assertEquals(103L, book.getLongExtra("bookId", 0))
    }
}

/*
 * Signs in with Facebook and opens DownloadActivity for novel 101 as the book detail opens it. The
 * test selects all chapters, starts the download and allows mobile data. It then checks that coins
 * plus vouchers dropped by the paid chapters' prices and that chapters 101001 to 101006 are in the
 * download table. With the server stopped, it opens the download manager's chapter list and a
 * stored chapter in the reader, so that text can come only from local storage. Screens are found
 * by walking the view tree for RecyclerViews and TextViews, not by ids.
 */
package com.zenrivo.blackpearl.reader

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lovenovel.read.R
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.texts
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.reader.view.PageView
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.download.DownloadActivity
import com.zenrivo.blackpearl.ui.downloadmanager.DownloadChapterActivity
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import java.util.concurrent.Executors

/** Buying and downloading a book's chapters, opened as the book detail opens it, then reading them offline. */
@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {
    @get:Rule val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Adds coins and vouchers, so the check holds however a purchase splits between them.
     */
    private fun funds(): Int = standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.let { it.coin!! + it.kupon!! }

    /**
     * Room refuses the main thread, so the query runs on a separate single thread and the test
     * blocks on it.
     */
    private fun downloaded(novelId: Long): Set<Long> = Executors.newSingleThreadExecutor().submit<Set<Long>> {
        BPDatabase.getInstance().downloadChapterDao().queryByNovelId(novelId).map { it.id }.toSet()
    }.get()

    /**
     * Collects every RecyclerView under the view, depth first.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun selectingAllBuysThePaidChaptersAndStoresEveryChapter() {
        // Storage permission is granted first so the download does not stop at a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        standIn.visitor()
        standIn.call<LoginResultVo> {
            UserLoginRepo().loginWithFacebook(FacebookLoginQuery().apply { userId = "reader-2"; accessToken = "fb-token" }, it)
        }
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        val novel = standIn.call<NovelVo> { NovelRepo().getNovelById(101L, it) }!!
        val before = funds()
        val intent = Intent(app, DownloadActivity::class.java).putExtra("novel", novel)
        // setup() takes the activity through create, start and resume.
        val screen = Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
        val root = screen.window.decorView

        // Waits until some list has rows, since the chapters load from the server.
        waitFor("the chapter list") { recyclers(root).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        screen.selectAll(root)
        screen.download(root)

        // The three paid chapters cost 18 + 20 + 22 = 60 in all.
        waitFor("the paid chapters bought") { funds().takeIf { it == before - (18 + 20 + 22) } }
        // off wifi the download asks first; the user taps Allow
        val ask = waitFor("the mobile-data prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? ThemeChooseDialog }
        // Button extends TextView, so the Allow button is found by its permit text.
        textViews(ask.window!!.decorView).single { it.text.toString() == app.getString(R.string.permit) }.performClick()

        // Every chapter of the book, paid or free, must be stored.
        val ids = (101001L..101006L).toSet()
        waitFor("the downloaded chapters") { downloaded(101L).takeIf { it == ids } }

        // offline, the download manager's chapter list opens a stored paid chapter in the reader
        standIn.server.stop()
        val list = Robolectric.buildActivity(DownloadChapterActivity::class.java, Intent(app, DownloadChapterActivity::class.java).putExtra("novelId", 101L)).setup().get()
        val rows = waitFor("the stored chapters") { recyclers(list.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        // The screen's texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(texts(list.window.decorView).toString(), texts(list.window.decorView).any { it.contains("chapters downloaded") })
        rows.getChildAt(0).performClick()
        rows.scrollToPosition(4)
        // The row at position 4 is bound only after layout, so it is awaited before the click.
        waitFor("the page's rows") { rows.findViewHolderForAdapterPosition(4)?.itemView }!!.performClick()
        // The reader is started from the intent the list fired.
        val reader = HomeStart.start(shadowOf(list).nextStartedActivity) as XReadActivity
        waitFor("the stored chapter's text") {
            // The page loader's text must contain a phrase of the stored chapter, loaded with the
            // server down.
            reader.findViewById<PageView>(R.id.read_pageview).pageLoader?.pageText?.takeIf { it.contains("showed him the page") }
        }
    }

    /**
     * Collects every TextView under the view, depth first, including subclasses such as buttons.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

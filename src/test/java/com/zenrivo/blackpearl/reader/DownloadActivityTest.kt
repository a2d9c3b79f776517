package com.zenrivo.blackpearl.reader

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.download.DownloadActivity
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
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

/** J33: buying and downloading a book's chapters for offline reading, opened as the book detail opens it. */
@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {
    @get:Rule val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun funds(): Int = standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.let { it.coin!! + it.kupon!! }

    private fun downloaded(novelId: Long): Set<Long> = Executors.newSingleThreadExecutor().submit<Set<Long>> {
        BPDatabase.getInstance().downloadChapterDao().queryByNovelId(novelId).map { it.id }.toSet()
    }.get()

    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun selectingAllBuysThePaidChaptersAndStoresEveryChapter() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        standIn.visitor()
        standIn.call<LoginResultVo> {
            UserLoginRepo().loginWithFacebook(FacebookLoginQuery().apply { userId = "reader-2"; accessToken = "fb-token" }, it)
        }
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        val novel = standIn.call<NovelVo> { NovelRepo().getNovelById(101L, it) }!!
        val before = funds()
        val intent = Intent(app, DownloadActivity::class.java).putExtra("novel", novel)
        val screen = Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
        val root = screen.window.decorView

        waitFor("the chapter list") { recyclers(root).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        screen.selectAll(root)
        screen.download(root)

        waitFor("the paid chapters bought") { funds().takeIf { it == before - (18 + 20 + 22) } }
        // off wifi the download asks first; the user permits it
        val ask = waitFor("the mobile-data prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? ThemeChooseDialog }
        ask.selectTheme(2)

        val ids = (101001L..101006L).toSet()
        waitFor("the downloaded chapters") { downloaded(101L).takeIf { it == ids } }
    }
}

/*
 * Tests drive a writer's chapter screens under Robolectric. Each test first builds a story and its
 * chapters through the app's own REST services with work(). It then starts a screen for that work
 * id with HomeStart.start and polls with waitFor until the rcv_content list shows the expected row
 * titles. Only after that does it click views and confirm the latest AlertDialog. work() blocks on
 * every call, so the chapters exist on the server before any screen loads them.
 */
package com.zenrivo.blackpearl.ui.works

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lovenovel.read.R
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.novelme.author.api.param.BeAuthorParam
import com.zenrivo.novelme.author.api.param.CreateChapterParam
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.service.PersonalService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A signed-in writer's chapters on the studio's drafts, recycle bin, editor and chapter view screens. */
@RunWith(RobolectricTestRunner::class)
class WorksChaptersTest {
    @get:Rule
    val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a fresh ArticleChapterService through RetrofitFactory.
     */
    private val chapters get() = RetrofitFactory.createRestService(ArticleChapterService::class.java)

    /** Signs a member in and registers a story; each chapter is published, or kept as a draft when [published] says no. */
    private fun work(vararg chapter: Triple<String, String, Boolean>): Long {
        // Order of sign-in: the StandIn rule's visitor() runs first, then the Google login with
        // token "writer-1", whose callback argument `it` comes from standIn.call.
        standIn.visitor()
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "writer-1" }, it) }
        val work = RequestBeanMaker.getRequestBean<BeAuthorParam>()
        work.setParam(BeAuthorParam().apply { penName = "Marina Vale"; phone = "081234567890"; name = "Harbour Lights"; brief = "A lighthouse keeper's year" })
        // beAuthor registers the pen name and the story in one request; its data is the new work's
        // id, and !! fails the test right here if none comes back.
        val workId = RetrofitFactory.createRestService(PersonalService::class.java).beAuthor(work).blockingFirst().data!!
        for ((name, text, published) in chapter) {
            val bean = RequestBeanMaker.getRequestBean<CreateChapterParam>()
            bean.setParam(CreateChapterParam().apply { novelId = workId; this.name = name; content = text })
            // Chapters are created in argument order: true goes through createAndReleaseChapter
            // and false through createChapter, which leaves a draft.
            if (published) chapters.createAndReleaseChapter(bean).blockingFirst() else chapters.createChapter(bean).blockingFirst()
        }
        return workId
    }

    /** The rows the list shows. */
    private fun rows(screen: Activity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.rcv_content)
        // A hidden list gives no rows, so the waitFor checks keep seeing "not ready". Only
        // children laid out at that moment are read.
        return if (list.isShown) (0 until list.childCount).map { list.getChildAt(it) } else emptyList()
    }

    /**
     * Rows without a text1 TextView give null, and names() drops them.
     */
    private fun name(row: View) = row.findViewById<TextView>(android.R.id.text1)?.text?.toString()

    private fun names(screen: Activity) = rows(screen).mapNotNull { name(it) }

    /**
     * Throws NoSuchElementException if no shown row carries that name.
     */
    private fun tap(screen: Activity, name: String) = rows(screen).first { name(it) == name }.performClick()

    /**
     * Clicks the positive button of the dialog shown last; the cast fails if that dialog is not an
     * androidx AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun draftsScreenListsTheSavedDrafts() {
        val workId = work(Triple("Spring", "The lamp is lit at dusk.", true), Triple("Summer", "Gulls on the rail.", false))

        val drafts = HomeStart.start(WorksDraftActivity.createIntent(app, workId))

        // Spring was published, so only Summer is a draft. takeIf turns an empty list into null
        // while the rows have not yet arrived.
        assertEquals(listOf("Summer"), waitFor("the drafts") { names(drafts).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun deletedDraftsGoToTheRecycleBinAndOneRestoredReturnsToTheChapterList() {
        val workId = work(Triple("Spring", "The lamp is lit at dusk.", true), Triple("Summer", "Gulls on the rail.", false),
            Triple("Autumn", "Storm glass falling.", false))
        val drafts = HomeStart.start(WorksDraftActivity.createIntent(app, workId))
        waitFor("the drafts") { names(drafts).takeIf { it.size == 2 } }
        // Enters edit mode, selects every draft and asks for a batch delete, which the dialog
        // confirmation below carries out.
        drafts.findViewById<View>(R.id.tv_edit).performClick()
        drafts.findViewById<View>(R.id.tv_select_all).performClick()
        drafts.findViewById<View>(R.id.tv_batch_delete).performClick()
        confirm()
        // isEmpty().takeIf { it } yields true once the list is empty and null before.
        waitFor("the drafts to be deleted") { names(drafts).isEmpty().takeIf { it } }

        val bin = HomeStart.start(WorksRecyclebinActivity.createIntent(app, workId))
        assertEquals(listOf("Summer", "Autumn"), waitFor("the recycle bin") { names(bin).takeIf { it.isNotEmpty() } })
        tap(bin, "Summer")
        confirm()
        // Waiting for exactly one row makes sure the restore of Summer has gone through before the
        // list is checked.
        assertEquals(listOf("Autumn"), waitFor("the restored chapter to leave the bin") { names(bin).takeIf { it.size == 1 } })

        val list = HomeStart.start(WorksChapterManageActivity.createIntent(app, workId))
        // Only the test's own chapter names are kept. The restored Summer is expected above the
        // published Spring, and Autumn stays in the bin.
        assertEquals(listOf("Summer", "Spring"), waitFor("the chapter list") { names(list).filter { it in setOf("Summer", "Spring", "Autumn") }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun deletingTwoOfThreeDraftsLeavesOneRow() {
        val workId = work(Triple("Summer", "Gulls on the rail.", false), Triple("Autumn", "Storm glass falling.", false),
            Triple("Winter", "Ice on the lens.", false))
        val drafts = HomeStart.start(WorksDraftActivity.createIntent(app, workId))
        waitFor("the drafts") { names(drafts).takeIf { it.size == 3 } }
        drafts.findViewById<View>(R.id.tv_edit).performClick()
        // In edit mode a tap selects the row instead of opening it.
        tap(drafts, "Summer")
        tap(drafts, "Autumn")
        drafts.findViewById<View>(R.id.tv_batch_delete).performClick()
        confirm()

        waitFor("the drafts to be deleted") { names(drafts).takeIf { it == listOf("Winter") } }
        // The list matched once, but later server answers could still change it. Twenty rounds
        // advance the main looper by 100 ms each (2 s in all) with 20 ms real sleeps between them,
        // and only then is the final assertion made.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } // every answer in
        assertEquals(listOf("Winter"), names(drafts))
    }

    @Test
    fun draftTappedInTheChapterListOpensInTheEditorWithItsText() {
        val workId = work(Triple("Summer", "Gulls on the rail.", false))
        val list = HomeStart.start(WorksChapterManageActivity.createIntent(app, workId))
        waitFor("the chapter list") { names(list).takeIf { "Summer" in it } }
        tap(list, "Summer")
        // The intent the list fired; Robolectric has not run that activity, so HomeStart.start
        // below starts it.
        val open = shadowOf(list).nextStartedActivity
        assertEquals(WorksEditorActivity::class.java.name, open.component!!.className)

        val editor = HomeStart.start(open)
        val content = editor.findViewById<TextView>(R.id.tv_chapter_content)
        waitFor("the draft's text") { content.text.toString().takeIf { it == "Gulls on the rail." } }
        assertEquals("Summer", editor.findViewById<TextView>(R.id.tv_chapter_title).text.toString())

        // The writer changes the text and saves the draft; opened again, the editor shows the saved text.
        content.text = "Gulls on the rail, and fog by noon."
        editor.findViewById<View>(R.id.tv_save_to_draft).performClick()
        // Saving to draft finishes the editor, so isFinishing turning true marks the save as done.
        waitFor("the draft to be saved") { editor.isFinishing.takeIf { it } }
        // The same intent is started again, so the text shown comes from the saved draft.
        val again = HomeStart.start(open).findViewById<TextView>(R.id.tv_chapter_content)
        waitFor("the saved text") { again.text.toString().takeIf { it == "Gulls on the rail, and fog by noon." } }
    }

    @Test
    fun publishedChapterOpensInTheChapterViewWithItsText() {
        val workId = work(Triple("Spring", "The lamp is lit at dusk.", true))
        val list = HomeStart.start(WorksChapterManageActivity.createIntent(app, workId))
        waitFor("the chapter list") { names(list).takeIf { "Spring" in it } }
        tap(list, "Spring")

        val view = HomeStart.start(shadowOf(list).nextStartedActivity)
        // A published chapter must open WorksViewActivity rather than the editor.
        assertEquals(WorksViewActivity::class.java, view.javaClass)

        // HomeStart.texts collects the texts under the decor view; exactly the title and the
        // content are expected, in that order.
        assertEquals(listOf("Spring", "The lamp is lit at dusk."),
            waitFor("the chapter's text") { HomeStart.texts(view.window.decorView).takeIf { "The lamp is lit at dusk." in it } })
    }
}

/*
 * Tests the writer studio screens for a signed-in member. writerWithStory logs in, registers a
 * work through PersonalService.beAuthor and publishes three chapters over the author API. Each
 * test then opens one screen with that work's id. The tests cover editing the brief and cover, an
 * empty and a gifted income list, signing with a charge application followed by the notices,
 * entering a competition, and the identity form. pickPicture, tap and listIn are shared UI
 * helpers. detail reads the work back from ArticleService, so the checks do not rely on what a
 * screen shows.
 */
package com.zenrivo.blackpearl.ui.author

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lovenovel.read.R
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.texts
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.RewardRepo
import com.zenrivo.blackpearl.repo.SearchRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.works.SeasonJoinActivity
import com.zenrivo.blackpearl.ui.works.WorksChargeApplyActivity
import com.zenrivo.blackpearl.ui.works.WorksIncomeActivity
import com.zenrivo.blackpearl.ui.works.WorksIncomeViewModel
import com.zenrivo.blackpearl.ui.works.WorksInfoManageActivity
import com.zenrivo.blackpearl.ui.works.WorksInfoManageViewModel
import com.zenrivo.blackpearl.ui.works.WorksManageActivity
import com.zenrivo.blackpearl.ui.works.WorksManageViewModel
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.novelme.author.api.param.BeAuthorParam
import com.zenrivo.novelme.author.api.param.CreateChapterParam
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.service.ArticleService
import com.zenrivo.novelme.author.api.service.PersonalService
import com.zenrivo.novelme.author.api.vo.ArticleVo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset

/** The writer studio's screens for a signed-in member with a registered story, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WriterStudioAccountTest {
    /**
     * A getter-targeted rule, as JUnit 4 needs a public field or method.
     */
    @get:Rule
    val standIn = StandIn()
    /**
     * A getter, so every use sees the current test's server.
     */
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs a member in, registers the story "Harbour Lights" with a cover and publishes three chapters of [words] words. */
    private fun writerWithStory(words: Int = 20, cover: String? = null): Long {
        // The visitor session comes first; the Google login with "writer-1" follows. Tests later
        // log in with the same token to act as this writer again.
        standIn.visitor()
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "writer-1" }, it) }
        // RequestBeanMaker wraps the parameters; setParam puts the BeAuthorParam inside.
        val work = RequestBeanMaker.getRequestBean<BeAuthorParam>()
        work.setParam(BeAuthorParam().apply { penName = "Marina Vale"; phone = "081234567890"; name = "Harbour Lights"; brief = "A lighthouse keeper's year"; coverUrl = cover })
        // blockingFirst waits for the response. data!! is the new work's id and fails the test if
        // the response has none.
        val workId = RetrofitFactory.createRestService(PersonalService::class.java).beAuthor(work).blockingFirst().data!!
        for (name in listOf("Spring", "Summer", "Autumn")) {
            val chapter = RequestBeanMaker.getRequestBean<CreateChapterParam>()
            // The content is words copies of "lamp" joined by spaces. For example, words = 3 gives
            // "lamp lamp lamp", and the default 20 gives three chapters of 20 words each.
            chapter.setParam(CreateChapterParam().apply { novelId = workId; this.name = name; content = List(words) { "lamp" }.joinToString(" ") })
            // Each chapter is created and released before the next one is sent, so they are
            // published in the listed order.
            RetrofitFactory.createRestService(ArticleChapterService::class.java).createAndReleaseChapter(chapter).blockingFirst()
        }
        return workId
    }

    /**
     * Reads the work over the API. data!! fails if the response carries no work.
     */
    private fun detail(workId: Long): ArticleVo {
        val bean = RequestBeanMaker.getRequestBean<Long>()
        bean.setParam(workId)
        return RetrofitFactory.createRestService(ArticleService::class.java).getNovelDetailById(bean).blockingFirst().data!!
    }

    /**
     * Depth-first search for the first ListView in a dialog's view tree, or null if it has none.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    /** Picks a picture from the album in the screen's picture dialog; the crop writes [bytes]. */
    private fun pickPicture(screen: Activity, bytes: ByteArray) {
        // Precondition: the screen has just opened its picture dialog. Position 1 is that list's
        // second row.
        shadowOf(listIn(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!).performItemClick(1)
        // The album request must be answered before the crop request appears on the queue.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = shadowOf(screen).nextStartedActivityForResult
        // The crop's output path comes from the EXTRA_OUTPUT the screen put on its crop intent, so
        // the bytes land where the screen will read them.
        File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(bytes)
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
    }

    /** A finger's tap in the middle of [view], through the window's touch dispatch. */
    private fun tap(view: View) {
        // Window coordinates of the view's top-left corner. Adding half the width and half the
        // height gives its centre; a 100×40 view at (10, 200) is tapped at (60, 220).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN and UP at the same point, 50 ms apart, sent to the root view. The window's own
        // dispatch then routes them to whatever view is under that point.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs what the touch posted to the main looper, such as the click handler, before the
        // helper returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun workInfoKeepsTheRegisteredCoverThenTheNewBriefAndCover() {
        // The registered cover is a URL on the test's server.
        val registered = server.address() + "/img/upload/registered-cover"
        val workId = writerWithStory(cover = registered)
        val screen = HomeStart.start(WorksInfoManageActivity.createIntent(app, workId))
        // Asks the activity's ViewModelStore for WorksInfoManageViewModel. This gives the screen's
        // own instance when the screen obtained it from the same store.
        val model = ViewModelProvider(screen as WorksInfoManageActivity).get(WorksInfoManageViewModel::class.java)
        // A null workInfo keeps the wait going; once it loads, its cover must be the one given at
        // registration.
        assertEquals(registered, waitFor("the work's info") { model.workInfo.value }.coverUrl)

        // Opens the screen's picture dialog, which pickPicture expects to find.
        screen.findViewById<View>(R.id.tv_edit_cover).performClick()
        // A byte pattern different from the other tests' covers.
        val cover = ByteArray(256) { (it * 5).toByte() }
        pickPicture(screen, cover)
        screen.findViewById<TextView>(R.id.tv_input).text = "A lighthouse keeper's year, told in the letters the sea leaves."
        screen.findViewById<View>(R.id.tv_modify_work_info).performClick()
        // The screen finishing is taken as the sign that the change was saved.
        waitFor("the change to be saved") { screen.isFinishing.takeIf { it } }

        val work = detail(workId)
        assertEquals("A lighthouse keeper's year, told in the letters the sea leaves.", work.brief)
        // The stored coverUrl must serve the cropped bytes, not the registered cover.
        assertArrayEquals(cover, URL(work.coverUrl).readBytes())
    }

    @Test
    fun incomeOfAWorkThatEarnedNothingIsEmpty() {
        // The default 20-word chapters; no reader has sent anything.
        val workId = writerWithStory()
        val screen = HomeStart.start(WorksIncomeActivity.createIntent(app, workId))
        val model = ViewModelProvider(screen as WorksIncomeActivity).get(WorksIncomeViewModel::class.java)
        // The wait ends on any non-null state, so an empty list counts as loaded and must equal
        // emptyList.
        assertEquals(emptyList<Any>(), waitFor("the income records") { model.state.value })
    }

    @Test
    fun aReadersGiftToTheSignedWorkIsThatDaysIncome() {
        // 40-word chapters, so the content read later can be compared word for word.
        val workId = writerWithStory(words = 40)
        // Signing is requested straight over the API, not through a screen.
        RetrofitFactory.createRestService(ArticleService::class.java).applySign(RequestBeanMaker.getRequestBean<Long>().apply { setParam(workId) }).blockingFirst()

        // A second reader finds the book by its name, reads its first chapter and sends it a Rose (Rp.1500).
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "reader-2" }, it) }
        // single() fails if the search finds no book or more than one.
        val book = standIn.call<List<NovelVo>> { SearchRepo().getSearchResult("Harbour Lights", 1, it) }!!.single()
        // Chapters in "asc" order, page 1; the first entry is taken.
        val first = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(book.id, "asc", 1, it) }!!.first()
        val chapter = standIn.call<ChapterVoModel> { NovelRepo().getChapterById(first.id, it) }!!
        // The chapter's content URL must serve exactly the 40 words published.
        assertEquals(List(40) { "lamp" }.joinToString(" "), URL(chapter.contentUrl).readText())
        // The gift is sent as the reader, against the chapter just read.
        standIn.call<Boolean> { RewardRepo().rewardNewNovel(book.id, chapter.id, chapter, 1, it) }

        // Logs back in as the writer, since the income screen shows the signed-in member's works.
        standIn.call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "writer-1" }, it) }
        val income = HomeStart.start(WorksIncomeActivity.createIntent(app, workId))
        // Today's date in UTC as an ISO string, which the income row must contain.
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        // Both the date and the amount string must appear among the list's texts; the figures are
        // matched verbatim.
        waitFor("the day's income") { texts(income.findViewById(R.id.rcv_content)).takeIf { today in it && "1500 (0 / 1500 / 0)" in it } }
    }

    @Test
    fun signedWorkAppliesForPaymentAndTheWriterIsNotified() {
        // 1200 published words: enough to sign and to apply for payment.
        val workId = writerWithStory(words = 400)
        val works = HomeStart.start(WorksManageActivity.createIntent(app, workId))
        val model = ViewModelProvider(works as WorksManageActivity).get(WorksManageViewModel::class.java)
        // Waits for the work to load, so the sign click acts on a loaded work.
        waitFor("the work") { model.workDetail.value }
        works.findViewById<View>(R.id.tv_works_view_signed).performClick()
        // Waits until signApplyStatus reaches 2; any other value, or none, keeps the wait going.
        waitFor("the signing") { model.workDetail.value?.signApplyStatus?.takeIf { it == 2 } }

        works.findViewById<View>(R.id.tv_works_pay_apply).performClick()
        // The charge form is the activity started by the apply click. It is taken off the queue
        // and started with HomeStart.
        val form = HomeStart.start(waitFor("the charge application form") { shadowOf(works).nextStartedActivity })
        assertTrue(form is WorksChargeApplyActivity)
        // The form's fields are filled before the apply click.
        form.findViewById<TextView>(R.id.tv_book_words).text = "90000"
        form.findViewById<TextView>(R.id.tv_book_address).text = "marina@mail.com"
        form.findViewById<TextView>(R.id.tv_book_outline).text = "Four seasons at the lighthouse, one storm each."
        form.findViewById<View>(R.id.tv_apply_charge).performClick()
        // The form finishing is taken as the sign that the application was sent.
        waitFor("the application") { form.isFinishing.takeIf { it } }
        // The server must now report chargeStatus 1 for the work.
        assertEquals(1, detail(workId).chargeStatus)

        // The notices: the bulletins are the competitions the platform runs; the notifications say the work was signed.
        val notices = HomeStart.start(Intent(app, NoticeAnnouncementActivity::class.java))
        // All notice pages are searched as one view tree.
        val pages = notices.findViewById<View>(R.id.viewpage)
        // At least one text must start with the competition's name.
        waitFor("the bulletins") { texts(pages).takeIf { shown -> shown.any { it.startsWith("Seaside Stories Season") } } }
        // Switches to the notifications. The signing done above must have produced one there.
        notices.findViewById<View>(R.id.tv_notice).performClick()
        waitFor("the notification") { texts(pages).takeIf { "Your work \"Harbour Lights\" is signed." in it } }
        // Clearing asks for confirmation; the positive button of the latest AlertDialog confirms
        // it.
        notices.findViewById<View>(R.id.tv_clear).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends once the signing notification is gone from the page.
        waitFor("the page to show the cleared notifications") { texts(pages).takeIf { "Your work \"Harbour Lights\" is signed." !in it } }
    }

    @Test
    fun workEntersTheCompetitionChosen() {
        // A fresh work with the default chapters.
        val workId = writerWithStory()
        // Dropping the cached configuration means the competition names must come from this
        // screen's own load.
        AppConfig.configurationVo = null
        val season = HomeStart.start(SeasonJoinActivity.newIntent(app, workId, null))
        // Waits until the first option shows the expected competition's name.
        waitFor("the competitions") { season.findViewById<TextView>(R.id.tv_man).text.toString().takeIf { it == "Night City Season" } }
        // Chooses that option, goes on, and confirms the latest dialog.
        season.findViewById<View>(R.id.ll_man).performClick()
        season.findViewById<View>(R.id.tv_next).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen finishing is taken as the sign that the entry was sent.
        waitFor("the entry") { season.isFinishing.takeIf { it } }
        // The server must record ntwCompetitionType 1 for the work.
        assertEquals(1, detail(workId).ntwCompetitionType)
    }

    @Test
    fun identityFormIsSentByTappingSubmitAndIsUnderReviewOnTheNextOpen() {
        writerWithStory()
        val center = HomeStart.start(Intent(app, AuthorCenterActivity::class.java))
        // The center has loaded once identifyStatus is non-null; the value itself is not checked
        // here.
        waitFor("the writer's status") { ViewModelProvider(center as AuthorCenterActivity).get(PersonViewModel::class.java).identifyStatus.value }
        center.findViewById<View>(R.id.tv_to_identification).performClick()
        // The identity form is the activity started by the click, opened through HomeStart.
        val form = HomeStart.start(shadowOf(center).nextStartedActivity)
        // The form must come pre-filled with the pen name given at registration.
        waitFor("the pen name") { form.findViewById<TextView>(R.id.et_pen_name).text.toString().takeIf { it == "Marina Vale" } }
        // Field ids mapped to their texts. The same map fills the form now and checks the reopened
        // form later.
        val fields = mapOf(R.id.et_name to "Marina Vale Santoso", R.id.et_email to "marina.vale@mail.co.id", R.id.et_idcard_num to "3171234567890001",
            R.id.et_address to "Jalan Pantai 7", R.id.et_rt to "003", R.id.et_rw to "005", R.id.et_cun to "Ancol",
            R.id.et_city to "Jakarta", R.id.et_province to "DKI Jakarta", R.id.et_area to "Pademangan")
        fields.forEach { (id, text) -> form.findViewById<TextView>(id).text = text }
        // The front-card image opens the picture dialog that pickPicture answers with 128 bytes.
        form.findViewById<View>(R.id.iv_front_card).performClick()
        pickPicture(form, ByteArray(128) { it.toByte() })

        // Sent through touch dispatch rather than performClick, so any touch listener on the
        // submit view runs as it would for a finger.
        tap(form.findViewById(R.id.tv_submit))
        // The form finishing is taken as the sign that it was sent.
        waitFor("the form to be sent") { form.isFinishing.takeIf { it } }

        val again = HomeStart.start(Intent(app, AuthorCenterActivity::class.java))
        // A new center must now report identifyStatus 2.
        waitFor("the status under review") { ViewModelProvider(again as AuthorCenterActivity).get(PersonViewModel::class.java).identifyStatus.value?.takeIf { it == 2 } }
        again.findViewById<View>(R.id.tv_to_identification).performClick()
        val reopened = HomeStart.start(shadowOf(again).nextStartedActivity)
        // Once the status is 2, the reopened form's submit view shows the review text.
        waitFor("the form under review") { reopened.findViewById<TextView>(R.id.tv_submit).text.toString().takeIf { it == "Your identity is under review" } }
        // Every field must come back with exactly the text that was submitted.
        fields.forEach { (id, text) -> assertEquals(text, reopened.findViewById<TextView>(id).text.toString()) }
    }
}

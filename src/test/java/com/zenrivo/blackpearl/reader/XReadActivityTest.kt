/*
 * Drives the reader screen (XReadActivity) under Robolectric against the server held by the
 * standIn rule, checking chapter loading, paging, reading-time counting, settings, catalog
 * sorting, bookmarks, paid chapters, reports, sharing, the end-of-book page and the top-up path.
 * Most tests first sign in as a visitor or Facebook user through standIn, open the reader with
 * shelf extras, and wait until the page loader's text holds a known phrase, since loading is
 * asynchronous. Touches are sent through the window's root view and the main looper is idled so
 * that posted work runs. ReadingSettings is a shared singleton, so a test that changes a value the
 * others read puts it back afterwards.
 */
package com.zenrivo.blackpearl.reader

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lovenovel.read.R
import com.zenrivo.blackpearl.HomeStart.books
import com.zenrivo.blackpearl.HomeStart.texts
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.reader.view.PageView
import com.zenrivo.blackpearl.repo.BookmarkRepo
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.menudialog.ContentAdapter
import com.zenrivo.blackpearl.ui.endrecommend.EndRecommendActivity
import com.zenrivo.blackpearl.ui.endrecommend.EndRecommendViewModel
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog
import com.zenrivo.blackpearl.ui.topup.activity.PayNewActivity
import com.zenrivo.blackpearl.ui.topup.activity.TopUpDialog
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The reader opened as the shelf and the catalog open it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XReadActivityTest {
    /**
     * JUnit rule giving each test the server and the helpers visitor() and call(), which run a
     * repository call and hand back its result.
     */
    @get:Rule val standIn = StandIn()
    /**
     * Read on each use, so it always returns the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the reader with the extras the shelf (BookShelfFragment) and catalog (ContentActivity) pass. */
    private fun openReader(bookId: Long, chapterId: Long? = null): XReadActivity = startReader(bookId, chapterId).get()

    /**
     * setup() runs create, start and resume, so the caller gets a resumed reader; the controller
     * is returned so tests can later drive pause().
     */
    private fun startReader(bookId: Long, chapterId: Long? = null): ActivityController<XReadActivity> {
        // The extras copy what the shelf sends; chapterId is added only when given, so without it
        // the reader picks the chapter on its own.
        val intent = Intent(app, XReadActivity::class.java).putExtra("key_from", "value_shelf").putExtra("bookId", bookId)
        chapterId?.let { intent.putExtra("chapterId", it) }
        return Robolectric.buildActivity(XReadActivity::class.java, intent).setup()
    }

    /** A finger's tap at the middle of [view], delivered through its window as the screen does. */
    private fun tap(view: View) {
        // The view's top-left corner in window coordinates; adding half its width and height gives
        // the centre of the view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sending the event to the root view lets normal hit-testing route it, so overlays or
            // a parent that intercepts would get it as on a device; down time and event time are
            // both 0.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        // Click handlers run on the main looper, so idling makes the tap's effects visible before
        // the method returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single() throws when no view, or more than one view, carries the text, so the label must be
     * unique in the tree.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /**
     * Returns null unless the current page text contains [part], so waitFor keeps polling until
     * that page has been laid out.
     */
    private fun pageText(reader: XReadActivity, part: String): String? =
        reader.findViewById<PageView>(R.id.read_pageview).pageLoader?.pageText?.takeIf { it.contains(part) }

    /** Opens [bookId] in the reader as a visitor, waits for its first chapter's [opening] and opens the catalog. */
    private fun openCatalog(bookId: Long, opening: String): Pair<XReadActivity, Dialog> {
        // A visitor token is needed before the reader loads chapters.
        standIn.visitor()
        val reader = openReader(bookId)
        waitFor("the first chapter's text") { pageText(reader, opening) }
        reader.showCatalog()
        // showCatalog has just opened a dialog, so the latest dialog is the catalog.
        return reader to ShadowDialog.getLatestDialog()
    }

    /** The chapters of book 107, "A Contract for Summer", in reading order. */
    private val contractChapters = listOf("Terms", "The First Wedding", "Dance Lessons", "Clause Three", "The Bouquet", "Renegotiation",
        "Fine Print", "Witnesses", "Cold Feet", "The Counteroffer", "Autumn Terms", "The Ring", "Signed", "No Expiry")

    /** Waits until the catalog's rows among [names] read [order]. */
    private fun shown(catalog: Dialog, names: List<String>, order: List<String>) = waitFor("the chapters in the order $order") {
        // Keeps only rows whose text is one of [names], in the order they sit in the view tree;
        // takeIf returns null until that order matches, which keeps waitFor polling.
        texts(catalog.window!!.decorView).filter { it in names }.takeIf { it == order }
    }

    /** Taps the catalog's row named [name]. */
    private fun tapRow(catalog: Dialog, name: String) =
        tap(ArrayList<View>().also { catalog.window!!.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == name })

    /** A Facebook sign-in as the SDK would hand it to the app, then the user info the app fetches after it. */
    private fun signIn(): UserInfoVo {
        // Visitor login first, so the Facebook login call is made with a token already held.
        standIn.visitor()
        standIn.call<LoginResultVo> {
            UserLoginRepo().loginWithFacebook(FacebookLoginQuery().apply { userId = "reader-1"; accessToken = "fb-token" }, it)
        }
        // The !! makes the test fail at once if a signed-in user gets no info back.
        return standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!
    }

    /** Coins and vouchers, which the stand-in spends first. */
    private fun funds(): Int = standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!.let { it.coin!! + it.kupon!! }

    /**
     * Moving on from chapter one must load chapter two's text.
     */
    @Test
    fun readerShowsTheStandInsChapterAndGoesOnToTheNext() {
        // Visitor access is enough for the free chapters.
        standIn.visitor()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }

        reader.onNextClick()

        waitFor("the second chapter's text") { pageText(reader, "At dawn a mast stood out of the surf") }
    }

    /**
     * Reading time is added to the day's count when the reader pauses.
     */
    @Test
    fun theDaysReadingMinutesCountTheTimeRead() {
        standIn.visitor()
        val settings = ReadingSettings.getInstance()
        // The stamp is set to today in the same yyyyMMdd pattern, so the count carries on from the
        // 0 set below instead of being reset.
        settings.readTimeStamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        settings.readTimeMin = 0
        val reader = startReader(101L)
        waitFor("the first chapter's text") { pageText(reader.get(), "The lamp turned all night") }

        Thread.sleep(1_000) // reading; the minutes are counted from the app's wall clock, rounded up
        // pause() is where the minutes read are added to readTimeMin.
        reader.pause()

        assertEquals(1, settings.readTimeMin)
    }

    /**
     * A stamp for a day other than today makes the reader start the count afresh: the 25 minutes
     * set below are dropped and only this session's minute remains.
     */
    @Test
    fun theFirstReadingOfADayCountsItsMinutes() {
        standIn.visitor()
        val settings = ReadingSettings.getInstance()
        settings.readTimeStamp = "20211027"
        // A non-zero earlier count, so a result of 1 shows it was replaced rather than added to.
        settings.readTimeMin = 25
        val reader = startReader(101L)
        waitFor("the first chapter's text") { pageText(reader.get(), "The lamp turned all night") }

        Thread.sleep(1_000)
        reader.pause()

        assertEquals(1, settings.readTimeMin)
    }

    /**
     * A small screen and the largest text size make chapter one run to several pages, so its last
     * page differs from its first.
     */
    @Test
    @Config(qualifiers = "w240dp-h320dp")
    fun pagingBackFromAChaptersFirstPageShowsThePreviousChaptersLastPage() {
        standIn.visitor()
        val settings = ReadingSettings.getInstance()
        // Saved so the finally block can restore the shared setting for later tests.
        val size = settings.textSize
        settings.textSize = 30 // the largest, so that the first chapter takes more than one page
        try {
            // Opens chapter two directly (101002), so the first page shown is that chapter's first
            // page.
            val reader = openReader(101L, 101002L)
            waitFor("the second chapter's text") { pageText(reader, "At dawn a mast") }
            // The guide covers the page; while shown it would take the touch meant for the page
            // view.
            reader.findViewById<View>(R.id.guide_layout).performClick() // the first reading's guide, tapped away
            val page = reader.findViewById<PageView>(R.id.read_pageview)
            val at = IntArray(2).also { page.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // A tap one sixth of the way across, at half height, lands in the page's left
                // part, which the test expects to page backwards.
                page.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at[0] + page.width / 6f, at[1] + page.height / 2f, 0))
            }

            waitFor("the first chapter's last page") { pageText(reader, "wrote each one down") }
            // Chapter one's opening words sit on its first page only, so their absence proves the
            // last page is shown and not the first.
            assertEquals(null, pageText(reader, "The lamp turned all night"))
        } finally {
            settings.textSize = size
        }
    }

    /**
     * Each control must write its change into ReadingSettings at once.
     */
    @Test
    fun readingSettingsArePersisted() {
        standIn.visitor()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }
        // the settings' own store (the SP file novelme_reading_settings), which the reader reads on its next start
        val settings = ReadingSettings.getInstance()
        // Previous values, so each change is checked relative to them.
        val size = settings.textSize
        val flip = settings.flipMode

        reader.findViewById<View>(R.id.font_size_plus).performClick()
        reader.changePageTurnMode()
        reader.setThemeSecond()

        assertEquals(size + 1, settings.textSize)
        // Only a change is checked, since the number of flip modes is not assumed.
        assertTrue("flip mode stays $flip", settings.flipMode != flip)
        assertEquals(ReadTheme.SECOND, settings.background)
    }

    /** The distance from the first to the last line of the page's text. */
    private fun textSpan(reader: XReadActivity): Float? =
        reader.findViewById<PageView>(R.id.read_pageview).pageLoader?.currentPage?.leadSegments
            ?.takeIf { it.size > 1 }?.let { it.last().baseline - it.first().baseline }

    /**
     * Each spacing bar changes the distance between the first and last line of the page.
     */
    @Test
    fun theSmallestSpacingBarGivesTheSmallestLineSpacing() {
        standIn.visitor()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }
        // Opens the panel holding the spacing bars.
        reader.showLightSetting()
        // The span before any bar is tapped serves as the medium value; waitFor hands back the
        // block's non-null result.
        val medium = waitFor("the page's lines") { textSpan(reader) }

        reader.findViewById<View>(R.id.space_small).performClick()
        // Polls for a span different from the previous one, so the wait ends only once the page
        // has been laid out again.
        val small = waitFor("the page laid out again") { textSpan(reader)?.takeIf { it != medium } }
        reader.findViewById<View>(R.id.space_large).performClick()
        val large = waitFor("the page laid out again") { textSpan(reader)?.takeIf { it != small } }

        // With the same lines on the page, a larger spacing must spread them over a larger
        // distance.
        assertTrue("small $small, medium $medium, large $large", small < medium && medium < large)
        assertTrue("the large bar shows it is chosen", reader.findViewById<View>(R.id.space_large).isSelected)
    }

    /**
     * Catalog rows come from the server, and a bookmark taken while signed in is stored there.
     */
    @Test
    fun catalogListsTheChaptersAndABookmarkIsStored() {
        // Bookmarks are stored per user, so a signed-in user is needed.
        signIn()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }

        reader.showCatalog()
        val catalog: Dialog = ShadowDialog.getLatestDialog()
        // Waits until a row containing "The Season Ends" has arrived, taken as a sign the list is
        // filled.
        val shown = waitFor("the catalog's chapters") {
            texts(catalog.window!!.decorView).takeIf { t -> t.any { it.contains("The Season Ends") } }
        }
        assertTrue(shown.toString(), shown.any { it.contains("The Lamp") })
        catalog.dismiss()

        reader.toggleBookmark()

        val marks = waitFor("the stored bookmark") {
            // ifEmpty { null } keeps waiting while the server holds no bookmark yet.
            standIn.call<List<BookmarkVo>?> { BookmarkRepo().getMyBookmark(101L, null, it) }?.ifEmpty { null }
        }
        assertEquals(101001L, marks.single().chapterId)
        // Splitting on a phrase gives one more part than its occurrences: text holding it once
        // splits into 2 parts, so 2 - 1 = 1.
        assertEquals(1, marks.single().content!!.split("The lamp turned all night").size - 1)
    }

    /**
     * The sort control toggles the catalog between ascending and descending, and a row tap opens
     * that chapter.
     */
    @Test
    fun catalogSortReversesTheChaptersAndBack() {
        val (reader, catalog) = openCatalog(102L, "She left a note")
        val names = listOf("Wrong Box", "Reply", "The Cat", "Rain Check", "Six O'Clock", "Blue Paper")
        shown(catalog, names, names)

        // more_image is the sort control; each click flips the order.
        catalog.findViewById<View>(R.id.more_image).performClick()
        shown(catalog, names, names.reversed())
        catalog.findViewById<View>(R.id.more_image).performClick()
        shown(catalog, names, names)

        // Tapped after two flips, so the list is back in reading order.
        tapRow(catalog, "Reply")
        waitFor("the tapped chapter's text") { pageText(reader, "The reply came on blue paper") }
    }

    /**
     * Book 107 has 14 chapters, so the catalog holds more than ten rows and sorting must cover all
     * of them.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp") // tall enough for all 14 rows
    fun aLongBooksCatalogListsEveryChapterBothWaysAndOpensOnePastTheTenth() {
        val (reader, catalog) = openCatalog(107L, "Clause one")
        val names = contractChapters
        shown(catalog, names, names)

        catalog.findViewById<View>(R.id.more_image).performClick()
        shown(catalog, names, names.reversed())

        // "The Ring" is the 12th chapter, so the tap picks a row beyond the tenth.
        tapRow(catalog, "The Ring")
        waitFor("the 12th chapter's opening") { pageText(reader, "It had been his grandmother's") }
    }

    /**
     * Two sort taps in a row must not leave duplicate rows or the order of the first tap.
     */
    @Test
    fun sortTappedTwiceQuicklyListsEachChapterOnceInTheOrderLastChosen() {
        val (_, catalog) = openCatalog(107L, "Clause one")
        val names = contractChapters
        // Reads the adapter's items, not the views, so rows scrolled off screen still count.
        fun listed() = (catalog.findViewById<RecyclerView>(R.id.rcv_content).adapter as ContentAdapter).items.map { it.name }
        waitFor("the whole catalog") { listed().takeIf { it == names } }

        // Both clicks run without idling in between, so both requests are in flight together.
        repeat(2) { catalog.findViewById<View>(R.id.more_image).performClick() }
        // Twenty rounds of advancing the main looper clock by 100 ms, each with a short real
        // sleep, give both answers time to arrive and be applied.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } // every answer in
        // Two flips return to reading order, with each chapter listed once.
        assertEquals(names, listed())
    }

    /**
     * The bookmark sign follows the chapter shown, not the last bookmark taken.
     */
    @Test
    fun eachChaptersBookmarkShowsOnItsOwnPageOnly() {
        signIn()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }
        val mark = reader.findViewById<View>(R.id.img_bookmark) // the page's bookmark sign (binding.bookmarkImage)
        // orEmpty() turns a missing list into an empty one, so the waits below compare lists
        // rather than failing on null.
        fun stored() = standIn.call<List<BookmarkVo>?> { BookmarkRepo().getMyBookmark(101L, null, it) }.orEmpty().map { it.chapterId }
        reader.toggleBookmark()
        waitFor("the first chapter's bookmark") { stored().takeIf { it == listOf(101001L) } }

        reader.onNextClick()
        waitFor("the second chapter's text") { pageText(reader, "At dawn a mast") }
        // Chapter two has no bookmark yet, so the sign must be hidden after moving on.
        assertEquals(View.GONE, mark.visibility)
        reader.toggleBookmark()

        waitFor("both chapters' bookmarks") { stored().toSet().takeIf { it == setOf(101001L, 101002L) } }
        // Checked after the server holds both marks, so the sign reflects the stored bookmark.
        assertEquals(View.VISIBLE, mark.visibility)
    }

    /**
     * Paid chapter 101004 stays locked until bought; auto-buy then pays for the following chapter
     * on arrival.
     */
    @Test
    fun aPaidChapterIsLockedUntilBoughtWithEnoughCoinsAndAutoBuyBuysTheNext() {
        signIn()
        // Total of coins and vouchers before any purchase, so each price is checked as a
        // difference.
        val before = funds()
        val reader = openReader(101L, 101004L)
        val pay = reader.findViewById<View>(R.id.read_pay_part_view)
        waitFor("the pay panel") { pay.takeIf { it.isShown } }
        // The chapter's text must not be loaded while the pay panel shows.
        assertEquals(null, pageText(reader, "showed him the page"))

        // the pay part's auto-buy box starts ticked
        pay.findViewById<View>(R.id.btn_buy1).performClick()

        waitFor("the bought chapter's text") { pageText(reader, "showed him the page") }
        // The first purchase costs 18.
        assertEquals(before - 18, funds())

        reader.onNextClick()

        waitFor("the next paid chapter's text") { pageText(reader, "They walked the flats") }
        assertTrue(!pay.isShown)
        // Auto-buy charged 20 for the next chapter without the panel appearing.
        assertEquals(before - 18 - 20, funds())
    }

    /**
     * Buying a chapter the user cannot afford opens the top-up sheet for that chapter.
     */
    @Test
    fun tooFewCoinsLeadsToTheTopUpSheet() {
        signIn()
        // Spends on four other paid chapters first, so the funds left fall short of chapter
        // 101006's price.
        for (id in listOf(101004L, 101005L, 102004L, 102005L)) standIn.call<Boolean> { CoinRepo().buyChapter(id, it) }
        val reader = openReader(101L, 101006L)
        val pay = reader.findViewById<View>(R.id.read_pay_part_view)
        waitFor("the pay panel") { pay.takeIf { it.isShown } }
        // Drains activities started earlier, so the next read returns only the one started by the
        // buy click.
        while (shadowOf(reader).nextStartedActivity != null) Unit

        pay.findViewById<View>(R.id.btn_buy1).performClick()

        val next = shadowOf(reader).nextStartedActivity
        assertEquals(TopUpDialog::class.java.name, next?.component?.className)
        // The chapter id is passed on, so the sheet knows which chapter the top-up is for.
        assertEquals(101006L, next!!.getLongExtra("chapterId", 0L))
    }

    /**
     * A report needs a reason; once one is chosen, the report is sent and stored by the server.
     */
    @Test
    fun aChapterReportIsSentFromTheReportSheet() {
        signIn()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }

        reader.onReportClick()
        val report = ShadowDialog.getLatestDialog() as ReportDialog
        // Idling lets the dialog lay out its views before the submit button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val send = report.window!!.decorView.withText(app.getString(R.string.submit))
        // Toast count before the click, so the refusal's toast is counted alone.
        val toasts = ShadowToast.shownToastCount()
        send.performClick()
        // no reason chosen: the sheet's own check refuses it with a toast, and nothing is sent (one report below)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        (report.findViewById<View>(R.id.text_second).parent as View).performClick()
        // Remark text that must reach the server unchanged.
        report.findViewById<EditText>(R.id.input).setText("Half the chapter is missing")
        send.performClick()

        // the sheet closes only on the server's acceptance (reportSuccessLive)
        waitFor("the report to be accepted") { (!report.isShowing).takeIf { it } }
        // single() also proves the refused first click sent nothing.
        val stored = standIn.server.reports().single()
        // The second reason row is expected to be stored as type 2.
        assertEquals(listOf(101001L, 2L, "Half the chapter is missing"), listOf(stored["chapterId"], stored["type"], stored["remark"]))
    }

    /**
     * Each share target starts exactly one activity, carrying a link to the chapter being read.
     */
    @Test
    fun eachShareTargetOpensItsAppOnce() {
        standIn.visitor()
        val reader = openReader(101L)
        waitFor("the first chapter's text") { pageText(reader, "The lamp turned all night") }
        // Registers the two share apps' packages so the sheet treats them as installed.
        for (pkg in listOf("com.whatsapp", "jp.naver.line.android")) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        // Drains earlier started activities so each click below is checked alone.
        while (shadowOf(reader).nextStartedActivity != null) Unit

        reader.onShareClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Lets the sheet lay out its labelled targets before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.withText(app.getString(R.string.share_whatsapp)).performClick()
        val whatsapp = shadowOf(reader).nextStartedActivity
        // The first click started one activity and no more.
        assertEquals(null, shadowOf(reader).nextStartedActivity)
        sheet.withText(app.getString(R.string.share_line)).performClick()
        val line = shadowOf(reader).nextStartedActivity

        assertEquals("whatsapp", whatsapp.data!!.scheme)
        // The chapter link sits percent-encoded inside the data URI.
        assertTrue(whatsapp.dataString, whatsapp.dataString!!.contains("chapterId%3D101001"))
        assertEquals(listOf(Intent.ACTION_SEND, "jp.naver.line.android"), listOf(line.action, line.`package`))
        // The second target gets a plain-text send aimed at its package, ending with the book and
        // chapter ids.
        assertTrue(line.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("novelId=101&chapterId=101001"))
    }

    /**
     * Moving on from the last chapter opens the end-of-book screen, which loads recommendations
     * and records their exposure.
     */
    @Test
    fun pastTheLastChapterTheEndOfBookPageShowsRecommendations() {
        signIn()
        // Buys the last chapter so it opens without the pay panel.
        standIn.call<Boolean> { CoinRepo().buyChapter(101006L, it) }
        val reader = openReader(101L, 101006L)
        waitFor("the last chapter's text") { pageText(reader, "The mail boat came") }

        reader.onNextClick()

        // The end screen is started, not shown in place, so it is read from the started-activity
        // queue.
        val next = waitFor("the end-of-book page") { shadowOf(reader).nextStartedActivity }
        assertEquals(EndRecommendActivity::class.java.name, next.component!!.className)
        // Built from the captured intent, so it gets the same extras the reader sent.
        val end = Robolectric.buildActivity(EndRecommendActivity::class.java, next).setup().get()
        val shown = waitFor("the recommended books") { books(end.window.decorView).ifEmpty { null } }
        // At least one shown title is not this book's own.
        assertTrue(shown.toString(), shown.any { it != "Salt on the Wind" })
        // recommendIds fills once exposure is recorded for the shown books.
        waitFor("the recommendations' exposure reports") { ViewModelProvider(end).get(EndRecommendViewModel::class.java).recommendIds.ifEmpty { null } }
    }

    /**
     * Choosing a price tier on the top-up sheet creates an order and opens the pay screen; with
     * nothing paid, the funds stay the same.
     */
    @Test
    fun topUpSheetsPayOrdersTheChosenPriceWhichStaysUnpaid() {
        signIn()
        // Spends funds as in the test above, so the buy click leads to the top-up sheet.
        for (id in listOf(101004L, 101005L, 102004L, 102005L)) standIn.call<Boolean> { CoinRepo().buyChapter(id, it) }
        val before = funds()
        val reader = openReader(101L, 101006L)
        val pay = reader.findViewById<View>(R.id.read_pay_part_view)
        waitFor("the pay panel") { pay.takeIf { it.isShown } }
        while (shadowOf(reader).nextStartedActivity != null) Unit
        pay.findViewById<View>(R.id.btn_buy1).performClick()
        val intent = shadowOf(reader).nextStartedActivity
        val sheet = Robolectric.buildActivity(TopUpDialog::class.java, intent).setup().get()
        // The sheet must stay open; the failure message shows pay_data and how
        // PopupDialog.parseChapterPayInfo reads it.
        assertTrue("closed at once: " + intent.getStringExtra("pay_data") + " -> " + PopupDialog.parseChapterPayInfo(intent.getStringExtra("pay_data")!!), !sheet.isFinishing)

        val prices = sheet.findViewById<RecyclerView>(R.id.recycler_view_price)
        // Waits until a tier showing "300" is listed, taken as a sign the price list has loaded.
        waitFor("the price tiers") { texts(prices).takeIf { t -> t.any { it.contains("300") } } }
        // Taps the first tier, so the amount checked below is that tier's.
        tap(prices.findViewHolderForAdapterPosition(0)!!.itemView)
        // the sheet's pay button: the binding's tvTotal, whose id is tv_top_up
        val payButton = sheet.findViewById<TextView>(R.id.tv_top_up)
        // The label confirms the right view was found before it is tapped.
        assertEquals(app.getString(R.string.recharge), payButton.text.toString())
        tap(payButton)

        val payScreen = waitFor("the pay screen") { shadowOf(sheet).nextStartedActivity }
        assertEquals(PayNewActivity::class.java.name, payScreen.component!!.className)
        // The pay screen receives the first tier's amount, which the test expects to be 15000.
        assertEquals(15000, payScreen.getIntExtra("amount", 0))
        // The order exists on the server but is still unpaid.
        assertEquals(false, standIn.call<Boolean> { OrderRepo().getOrderPayState(payScreen.getStringExtra("orderId")!!, it) })
        assertEquals(before, funds())
    }
}

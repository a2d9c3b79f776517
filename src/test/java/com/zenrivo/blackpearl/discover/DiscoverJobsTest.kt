/*
 * Drives the search, store, book page, author page, category, history and download screens under
 * Robolectric, and checks what each one shows and which screen it opens next. Most tests start a
 * screen with HomeStart.start, act on its views, then poll with waitFor until the expected text,
 * row or started intent appears. Every test first sets up an account through the StandIn rule,
 * either with visitor() directly or through signIn. Rows the screens read from Room are written
 * with offMain beforehand. Many expected values are fetched through the same repos the screens
 * use, so the screen is compared against what those repos return.
 */
package com.zenrivo.blackpearl.discover

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.provider.FirebaseInitProvider
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.books
import com.zenrivo.blackpearl.HomeStart.texts
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.engage.Seed
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.persistence.SearchHistory
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.DiscoverRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.authorpage.AuthorPageActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookstore.activity.MoreActivity
import com.zenrivo.blackpearl.ui.category.CategoryActivity
import com.zenrivo.blackpearl.ui.downloadmanager.DownloadChapterActivity
import com.zenrivo.blackpearl.ui.downloadmanager.DownloadNovelActivity
import com.zenrivo.blackpearl.ui.history.HistoryActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.recommend.RecommendActivity
import com.zenrivo.blackpearl.ui.search.SearchActivity
import com.zenrivo.blackpearl.ui.search.SearchViewModel
import com.zenrivo.blackpearl.ui.topup.activity.TopUpActivity
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.toDownloadNovel
import com.zenrivo.blackpearl.util.toJsonString
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The discover jobs (store lists, search, book detail, history, author page, downloads) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    @get:Rule val standIn = StandIn()
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric holds for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A visitor who signs in with Facebook, as the login screen does once the SDK hands over its token. */
    private fun signIn() {
        // The visitor account comes first, and the Facebook login then turns it into a signed-in
        // one. The assertion at the end checks that this worked.
        standIn.visitor()
        standIn.call<LoginResultVo> {
            UserLoginRepo().loginWithFacebook(FacebookLoginQuery().apply { userId = "fb-reader"; accessToken = "fb-token" }, it)
        }
        // The returned user info is not used; only the effect of the call matters, and it runs
        // before the visitor check below.
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        // If the login did not take, this fails here, before any test that needs a signed-in user
        // goes on as a visitor.
        assertFalse(SPUtils.isVisitor(app, true))
    }

    /**
     * Loads the book through the same repo the screens use. The !! fails the test at once if the
     * repo returns null for that id.
     */
    private fun novel(id: Long): NovelVo = standIn.call<NovelVo> { NovelRepo().getNovelById(id, it) }!!

    /**
     * Checks the activity's queue of started intents first, then the application's, so a screen
     * started through either context is found. waitFor keeps polling while both are null. Reading
     * an intent removes it from its queue.
     */
    private fun nextStarted(from: Activity): Intent =
        waitFor("the next screen") { shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity }

    /** The book page of [book] as a search result opens it, once its name shows. */
    private fun openBookPage(book: NovelVo): Activity {
        // Setting key_from to value_search gives the same extras a tap on a search result does.
        val detail = HomeStart.start(Intent(app, BookDetailActivity::class.java).putExtra("bookId", book.id).putExtra("key_from", "value_search"))
        // Waiting for the name ensures the book's data is bound before callers read other fields
        // such as the author.
        waitFor("the book's name") { detail.findViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == book.name } }
        return detail
    }

    /** Room refuses the main thread; the app writes these rows from its io threads too. */
    private fun offMain(block: () -> Unit) {
        // Runs the block on a one-thread executor and blocks on get(), so the rows exist before
        // the caller goes on. An exception thrown in the block is rethrown here, wrapped. The
        // finally shuts the executor down in either case.
        java.util.concurrent.Executors.newSingleThreadExecutor().run { try { submit(block).get() } finally { shutdown() } }
    }

    /**
     * Polls until a view holder is bound at that adapter position. A row that is off screen stays
     * null, so callers with long lists scroll to it first.
     */
    private fun row(list: RecyclerView, position: Int): View =
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    fun searchShowsTheMatchingBooksAndKeepsTheKeyword() {
        standIn.visitor()
        val search = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page")) as SearchActivity
        val input = search.findViewById<EditText>(R.id.edit_text)
        input.setText("ember")
        // The editor action with IME_ACTION_SEARCH runs the same path as the keyboard's search
        // key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val results = search.findViewById<RecyclerView>(R.id.history_list)
        // Exactly one book, Ember Crown, must match the keyword ember, and it must be the only
        // result.
        assertEquals(listOf("Ember Crown"), waitFor("the results") { books(results).ifEmpty { null } })
        row(results, 0).performClick()

        val detail = nextStarted(search)
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        // The intent must carry the tapped book's id, which is 104 for Ember Crown.
        assertEquals(104L, detail.getLongExtra("bookId", 0))
        val again = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page"))
        // A fresh search screen must list the keyword among its tags, which shows the first search
        // saved it.
        waitFor("the kept keyword") { texts(again.findViewById(R.id.tags_layout)).takeIf { "ember" in it } }
    }

    @Test
    fun searchButtonKeepsTheKeywordAndClearHistoryEmptiesIt() {
        standIn.visitor()
        val intent = Intent(app, SearchActivity::class.java).putExtra("from", "home_page")
        val first = HomeStart.start(intent)
        first.findViewById<EditText>(R.id.edit_text).setText("salt")
        // Searches with the on-screen button instead of the keyboard action.
        first.findViewById<View>(R.id.search_button).performClick()
        waitFor("the results") { books(first.findViewById(R.id.history_list)).takeIf { "Salt on the Wind" in it } }
        // The clear button empties the field and brings back the start panel.
        first.findViewById<View>(R.id.back_button).performClick()
        waitFor("the start panel") { first.findViewById<View>(R.id.recommend_list).takeIf { it.isShown } }
        // The cancel button only shows once a keyword has been kept, so it is polled for rather
        // than read at once.
        val cancel = waitFor("the cancel button once a keyword is kept") { first.findViewById<View>(R.id.cancel_button).takeIf { it.isShown } }
        cancel.performClick()
        // Cancel must finish the screen.
        assertTrue(first.isFinishing)

        val again = HomeStart.start(intent)
        val history = again.findViewById<View>(R.id.history_layout)
        // The new screen must read the saved keyword back into its history area.
        waitFor("the searched keyword in the history") { texts(history).takeIf { "salt" in it } }
        again.findViewById<View>(R.id.delete_button).performClick()
        // Idling the main looper lets the confirm dialog be created before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_option_one).performClick()
        // The history area hides itself once its keywords are gone, so its visibility is what
        // shows the deletion.
        waitFor("the emptied history") { true.takeIf { !history.isShown } }
    }

    // "a" matches the eleven books on the shelf, one more than a page.
    @Test
    fun searchFromAHistoryTagScrolledToItsSecondPageShowsEachBookOnce() {
        standIn.visitor()
        // Seeds exactly one saved keyword, so tags_layout ends up holding a single tag, a.
        offMain { BPDatabase.getInstance().searchHistoryDao().insert(SearchHistory(content = "a", lastTime = System.currentTimeMillis())) }
        val search = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page"))
        val tags = search.findViewById<ViewGroup>(R.id.tags_layout)
        // Tapping that tag runs the search for a.
        waitFor("the history tag") { tags.takeIf { texts(it) == listOf("a") } }.getChildAt(0).performClick()
        val results = search.findViewById<RecyclerView>(R.id.history_list)
        // Waits until the adapter holds 11 items before scrolling.
        waitFor("the first page") { results.adapter!!.itemCount.takeIf { it == 11 } }
        // The reader scrolls once the typing pause has passed.
        Thread.sleep(300)
        // Idling after the real-time sleep runs the main-looper tasks posted during the wait,
        // before the scroll begins.
        shadowOf(Looper.getMainLooper()).idle()

        // Position 10 is the last of the 11 items. Scrolling there should make the list fetch its
        // next page.
        results.scrollToPosition(10)

        // 12 is the eleven books plus the footer. A book added twice when the second page is
        // merged would push the count above 12.
        assertEquals("eleven books and the footer", 12, waitFor("the second page") { results.adapter!!.itemCount.takeIf { it > 11 } })
    }

    @Test
    fun searchScreenReportsTheExposureOfEveryTrendingBook() {
        standIn.visitor()
        // Synchronized, because the callback may run on a thread other than the test's.
        val reported = java.util.Collections.synchronizedList(ArrayList<String>())
        // Keeps the card_name of each cardExposure event. The lambda returns true for every event
        // it sees.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { event, props -> if (event == "cardExposure") reported.add(props.optString("card_name")); true }
        val search = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page"))
        // Reads the trending list straight from the screen's SearchViewModel, waiting until its
        // LiveData holds a value.
        val trending = waitFor("the trending books") { ViewModelProvider(search as SearchActivity).get(SearchViewModel::class.java).recList.value }
        // Requiring more than one book means the check below covers more than a single card.
        assertTrue(trending.size > 1)

        // Each trending book's novel_name must be among the reported card names. containsAll
        // ignores both order and any extra reports.
        waitFor("an exposure report per trending book") { true.takeIf { reported.containsAll(trending.map { "${it.novel_name}" }) } }
    }

    @Test
    fun recommendationSlotOpensTheBookDetail() {
        standIn.visitor()
        val search = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page"))
        val trending = search.findViewById<RecyclerView>(R.id.recommend_list)
        // The first text in the trending list is kept as the title the book page must show later.
        val first = waitFor("the trending titles") { texts(trending).firstOrNull() }
        row(trending, 0).performClick()

        val detailIntent = nextStarted(search)
        assertEquals(BookDetailActivity::class.java.name, detailIntent.component!!.className)
        // This key_from value tells the book page the tap came from the trending slot rather than
        // from a search result.
        assertEquals("value_recommend", detailIntent.getStringExtra("key_from"))
        val detail = HomeStart.start(detailIntent)
        waitFor("the book's name") { detail.findViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == first } }
    }

    @Test
    fun eachSlotTypeOfTheStoreOpensItsScreen() {
        signIn()
        // Registers Firebase's init provider, so Firebase is initialised before IndexActivity is
        // set up.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        // Built with buildActivity().setup() rather than HomeStart.start. The shadow reads below
        // take the started intents from this instance.
        val home = Robolectric.buildActivity(IndexActivity::class.java, Intent(app, IndexActivity::class.java)).setup().get() as IndexActivity
        home.onPosSelected(1)
        val floors = waitFor("the store's floors") { HomeStart.page(home, 1)?.findViewById<RecyclerView>(R.id.rcv_recommend_book) }
        // Seed.row finds the floor whose texts include Highlights, and its inner rcv_content holds
        // the slots.
        val slots = Seed.row(floors, "the slots floor") { "Highlights" in texts(it) }.findViewById<RecyclerView>(R.id.rcv_content)

        val opened = (0 until slots.adapter!!.itemCount).map { i ->
            slots.scrollToPosition(i)
            row(slots, i).performClick()
            // Slot 6 switches the home pager to tab 3 instead of starting a screen, and is
            // recorded as the text tab 3.
            if (i == 6) waitFor("the tasks tab") { (home.findViewById<ViewPager>(R.id.view_pager).currentItem == 3).takeIf { it }?.let { "tab 3" } }
            else waitFor("slot $i's screen") { shadowOf(home).nextStartedActivity }.let { it.component?.className ?: it.action + " " + it.data?.path }
        }
        // Eight slots, in order. The last one opens a view intent whose path is /page/slot/s8.
        assertEquals(listOf(WebViewActivity::class.java.name, XReadActivity::class.java.name, MoreActivity::class.java.name,
            MoreActivity::class.java.name, TopUpActivity::class.java.name, VIPActivity::class.java.name, "tab 3",
            Intent.ACTION_VIEW + " /page/slot/s8"), opened)
    }

    @Test
    fun bookDetailShowsTheBookAndAddsItToTheShelf() {
        signIn()
        val book = novel(103)
        val detail = openBookPage(book)
        assertEquals(book.authorName, detail.findViewById<TextView>(R.id.tv_author).text.toString())

        detail.findViewById<View>(R.id.tv_add).performClick()

        // The status label turns into the my_shelf string once the book has been added.
        waitFor("the shelf mark") { detail.findViewById<TextView>(R.id.tv_shelf_status).text.toString().takeIf { it == app.getString(R.string.my_shelf) } }
        val shelf = standIn.call<List<NovelVo>> { BookshelfRepo().getMyBookshelf(1, it) }!!
        // Page 1 of the shelf, read through the repo, must hold exactly this book.
        assertEquals(listOf(book.id), shelf.map { it.id })
    }

    @Test
    fun readNowOnTheBookPageStartsTheReaderOnce() {
        standIn.visitor()
        val detail = openBookPage(novel(103))

        detail.findViewById<View>(R.id.tv_read).performClick()

        assertEquals(XReadActivity::class.java.name, nextStarted(detail).component!!.className)
        // Ten rounds of 100 ms of looper time, each with a 20 ms real sleep, give delayed or
        // background work about a second of looper time to start a second reader. No further
        // screen may be started.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun authorPageFromTheBookDetailListsTheAuthorsBooks() {
        standIn.visitor()
        val book = novel(101)
        val detail = openBookPage(book)
        detail.findViewById<View>(R.id.tv_author).performClick()

        val pageIntent = nextStarted(detail)
        assertEquals(AuthorPageActivity::class.java.name, pageIntent.component!!.className)
        val page = HomeStart.start(pageIntent)
        val list = page.findViewById<RecyclerView>(R.id.rcv_content)
        val shown = waitFor("the author's books") { books(list).ifEmpty { null } }
        val theAuthors = setOf("Salt on the Wind", "Letters to Linden Street", "A Contract for Summer")
        // The screen may show fewer rows than the author has books, so the shown titles only need
        // to belong to the author.
        assertTrue(theAuthors.containsAll(shown))
        // 5 items: the author header, three books and the footer. This proves all three books are
        // loaded even if not all of them are laid out.
        assertEquals("the author, the three books and the footer", theAuthors.size + 2, list.adapter!!.itemCount)
    }

    @Test
    fun moreListShowsTheFloorsBooks() {
        standIn.visitor()
        // Takes the first floor that the discover repo returns for the argument "1".
        val floor: DiscoverListVo = standIn.call<List<DiscoverListVo>> { DiscoverRepo().getRecommendDiscover("1", it) }!!.first()
        val intent = Intent(app, MoreActivity::class.java).putExtra("title", floor.title).putExtra("rec_id", floor.rec_id)
            .putExtra("tabTitle", "For You").putExtra("from", "home_page").putExtra("position_sort", 0)
        val more = HomeStart.start(intent)
        waitFor("the floor's title") { more.findViewById<TextView>(R.id.tv_title).text.toString().takeIf { it == floor.title } }
        val expected = floor.list!!.map { it.title }
        val shown = waitFor("the floor's books") { books(more.findViewById(R.id.rcv_content)).takeIf { it.size >= 2 } }
        // Only as many titles as are laid out are compared, in the floor's own order.
        assertEquals(expected.take(shown.size), shown)
    }

    // A tall screen, so that the rows of all eight books are laid out.
    @Config(qualifiers = "h1400dp")
    @Test
    fun categoryShowsTheBooksOfTheChosenType() {
        standIn.visitor()
        val category = HomeStart.start(Intent(app, CategoryActivity::class.java).putExtra("tabTitle", "For You"))
        val content = category.findViewById<RecyclerView>(R.id.rcv_content)
        // Waits until at least eight books show before changing type, so the filter is seen to
        // narrow a full list.
        waitFor("all books") { books(content).takeIf { it.size >= 8 } }
        val types = category.findViewById<RecyclerView>(R.id.rcv_category)
        waitFor("the types") { texts(types).takeIf { "Romance" in it } }

        // Taps the type at position 2, which the assertion below expects to be Romance.
        row(types, 2).performClick()

        assertEquals(setOf("Salt on the Wind", "Letters to Linden Street", "A Contract for Summer"),
            waitFor("the romance books") { books(content).takeIf { it.size in 1..3 } }.toSet())
    }

    @Test
    fun floorListShowsTheFloorsBooksByReads() {
        standIn.visitor()
        val list = HomeStart.start(RecommendActivity.newIntent(app, "Trending Now", 2))
        assertEquals("Trending Now", list.findViewById<TextView>(R.id.tv_title).text.toString())
        val shown = waitFor("the floor's books") { books(list.findViewById(R.id.rcv_content)).ifEmpty { null } }
        // Expected order: page 1 of all books, sorted by readTimes from most to least, with a null
        // count taken as 0.
        val byReads = standIn.call<List<NovelVo>> { NovelRepo().getAll(1, null, it) }!!.sortedByDescending { it.readTimes ?: 0 }.map { it.name }
        // A prefix is compared because only the rows laid out on screen are read.
        assertEquals(byReads.take(shown.size), shown)
    }

    @Test
    fun historyShowsTheReadBooksTheServerStillOffers() {
        signIn()
        val dao = BPDatabase.getInstance().historyDao()
        val read = novel(105)
        offMain {
            dao.insert(HistoryEntity(read.id, read.name, read.authorName, read.typeName, read.brief, read.coverUrl, 2L, null, 10L, 1L))
            // A second history row, for id 109, is written beside the real one. The assertion
            // below expects it not to show.
            dao.insert(HistoryEntity(109L, "Last Train to Harwick", "Lena Brook", "Urban", "", "", 1L, null, 10L, 1L))
        }

        val history = HomeStart.start(Intent(app, HistoryActivity::class.java).putExtra("from", "profile"))
        val list = history.findViewById<RecyclerView>(R.id.rcv_content)
        // Keeps only the two seeded titles from the list's texts, so other text in the rows does
        // not matter. The result must be the read book alone, so the row for 109 must be absent.
        assertEquals(listOf(read.name), waitFor("the history") { texts(list).takeIf { read.name in it } }.filter { it == read.name || it == "Last Train to Harwick" })
        // The row keeps no last position (null lastPos): a tap opens the reader on the book.
        Seed.row(list, "the read book's row") { read.name in texts(it) }.performClick()
        val reader = nextStarted(history)
        assertEquals(XReadActivity::class.java.name, reader.component!!.className)
        // The reader must open on the book from that history row.
        assertEquals(read.id, reader.getLongExtra("bookId", 0))
    }

    @Test
    fun downloadManagerListsTheDownloadedBookAndItsChapters() {
        standIn.visitor()
        val book = novel(102)
        // The first two chapters, in ascending order, from page 1 of the book's chapters.
        val chapters = standIn.call<List<ChapterVoModel>> { NovelRepo().getChapters(book.id, "ASC", 1, it) }!!.take(2)
        // Each chapter's file path is built from this folder plus the chapter id.
        val folder = app.getExternalFilesDir(null)!!.absolutePath + "/novel/" + book.id
        offMain {
            BPDatabase.instance.downloadNovelDao.insert(book.toDownloadNovel(folder))
            for (ch in chapters) {
                // One row per chapter, holding the chapter as JSON alongside its id, book id,
                // update time, sort and file path.
                BPDatabase.instance.downloadChapterDao.insert(DownloadChapterEntity(ch.id, book.id, ch.lastUpdateTime, ch.sort, folder + "/" + ch.id, ch.toJsonString()))
            }
        }

        val manager = HomeStart.start(Intent(app, DownloadNovelActivity::class.java))
        val novels = manager.findViewById<RecyclerView>(R.id.rcv_content)
        // The manager must list exactly this one downloaded book.
        waitFor("the downloaded book") { books(novels).takeIf { it == listOf(book.name) } }
        row(novels, 0).performClick()

        val chaptersIntent = nextStarted(manager)
        assertEquals(DownloadChapterActivity::class.java.name, chaptersIntent.component!!.className)
        val chapterScreen = HomeStart.start(chaptersIntent)
        val total = chapterScreen.findViewById<TextView>(R.id.tv_total_info)
        // The total line must equal the format string filled with "2", the number of chapter rows
        // written above.
        waitFor("the downloaded chapters") { total.text.toString().takeIf { it == chapterScreen.getString(R.string.tip_download_chapter_size, "2") } }
    }
}

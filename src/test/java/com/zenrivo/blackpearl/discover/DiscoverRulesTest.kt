/*
 * Checks several discover-side rules under Robolectric: a search with no match, a guest pressing
 * add-to-shelf, recommendation slots followed through CustomIntent.ReadIntent, the change notices
 * of the paging adapters, and blocking an author. Each test opens screens through HomeStart or
 * builds a slot directly, then polls with waitFor until an asynchronous result shows up. The
 * result is checked in two ways: the screen started next, read from Robolectric's shadows, or the
 * server's state, read back through standIn.call with a repo callback. Most tests first call
 * standIn.visitor(), and the signed-in ones then log in through a repo or LoginViewModel before
 * they act.
 */
package com.zenrivo.blackpearl.discover

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lovenovel.read.R
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.books
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.search.SearchActivity
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.ChapterWithLastPos
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.ui.model.AdvertiseData
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CustomIntent
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.ui.search.SearchAdapter
import com.zenrivo.blackpearl.ui.rewarddetail.RewardRecyclerAdapter
import com.zenrivo.blackpearl.ui.login.LoginViewModel
import com.zenrivo.blackpearl.ui.category.CategoryBookAdapter
import android.view.ViewGroup
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.authorpage.AuthorPageActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the discover jobs rest on: a search that finds nothing, a guest who wants to keep a book. */
@RunWith(RobolectricTestRunner::class)
class DiscoverRulesTest {
    /**
     * JUnit builds a new test instance for every test, so every test gets its own StandIn; its
     * visitor, call and server are what the tests set up and read through.
     */
    @get:Rule val standIn = StandIn()
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun searchWithoutMatchesShowsTheBestRatedBooksInstead() {
        // Starts as a guest, so the search runs with a visitor's token.
        standIn.visitor()
        // Opened as the home screen opens it, with the "from" extra set; the activity is returned
        // already started.
        val search = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page"))
        val input = search.findViewById<EditText>(R.id.edit_text)
        input.setText("no such story anywhere")
        // onEditorAction with IME_ACTION_SEARCH runs the same path as the keyboard's search key,
        // so the query is submitted without any button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // ifEmpty { null } turns an empty list into null, which keeps waitFor polling until the
        // recommendations have loaded into hot_list.
        val instead = waitFor("the no-result recommendations") { books(search.findViewById(R.id.hot_list)).ifEmpty { null } }
        assertTrue(instead.isNotEmpty())
        // The query that found nothing must not appear in the search history list.
        assertEquals(0, search.findViewById<RecyclerView>(R.id.history_list).adapter!!.itemCount)
    }

    @Test
    fun guestAddingToTheShelfIsSentToLoginAndNothingIsStored() {
        standIn.visitor()
        // Book 106 comes from the seed data; "key_from" marks the page as reached from search.
        val detail = HomeStart.start(Intent(app, BookDetailActivity::class.java).putExtra("bookId", 106L).putExtra("key_from", "value_search"))
        // Waits for the title so the detail page has loaded before the click; a click on an
        // unloaded page would not test the guest rule.
        waitFor("the book's name") { detail.findViewById<TextView>(R.id.tv_name).text.toString().ifEmpty { null } }

        detail.findViewById<View>(R.id.tv_add).performClick()

        // nextStartedActivity gives null until some start has been recorded, so waitFor polls
        // until the click has led somewhere.
        val next = waitFor("the login") { shadowOf(detail).nextStartedActivity }
        assertEquals(LoginDialogActivity::class.java.name, next.component!!.className)
        // Reads page 1 of the shelf back from the server with the guest's session; an empty id
        // list means the book was never added.
        assertEquals(emptyList<Long>(), standIn.call<List<NovelVo>> { BookshelfRepo().getMyBookshelf(1, it) }!!.map { it.id })
    }

    @Test
    fun slotSetToReadOpensTheReaderWhereTheBookWasLeft() {
        // This is the reading position kept with the history row: chapter 10502 at position 340.
        val left = ChapterWithLastPos().apply { id = 10502L; lastPos = 340L }
        // The insert runs on a separate thread, and get() blocks until it finishes, so the row
        // exists before the slot is followed; shutdown in finally releases the thread even if the
        // insert throws.
        java.util.concurrent.Executors.newSingleThreadExecutor().run {
            try {
                // Book 105 is the one the slot below names, so the reader must take its chapter
                // and position from this row.
                submit { BPDatabase.getInstance().historyDao().insert(HistoryEntity(105L, "Night Shift at Greyline", null, null, null, null, 1L, left, 0L, 1L)) }.get()
            } finally { shutdown() }
        }
        // Type "1" with readflag "1" is the case that must go straight to the reader instead of
        // the detail page.
        val slot = RecListVo().apply {
            rec_id = "shelftop"
            advertise_type = "1"
            advertise_data = AdvertiseData().apply { novel_id = "105"; readflag = "1" }
        }

        // No activity is passed, so the start lands on the application's shadow. Worked case:
        // novel_id "105" becomes bookId 105, and the history row gives chapterId 10502 and pos
        // 340.
        CustomIntent.ReadIntent("ShelfTop", "", slot, 0, "Picked for you", 1)

        val reader = waitFor("the reader") { shadowOf(app).nextStartedActivity }
        assertEquals(XReadActivity::class.java.name, reader.component!!.className)
        assertEquals(105L, reader.getLongExtra("bookId", 0))
        assertEquals(10502L, reader.getLongExtra("chapterId", 0))
        assertEquals(340L, reader.getLongExtra("pos", 0))
        // The slot's rec_id is passed on as the "tid" extra.
        assertEquals("shelftop", reader.getStringExtra("tid"))
    }

    @Test
    fun slotToTodaysTasksOpensTheTaskTabForASignedInReader() {
        standIn.visitor()
        LoginViewModel().googleLogin("google-slot-reader")
        // Waits until SPUtils no longer reports a visitor, which shows the login result has been
        // stored.
        waitFor("the sign-in") { true.takeIf { !SPUtils.isVisitor(app, true) } }
        // Type "4" opens a home tab; homeindex "6" must arrive as fragmentPos 3, the task tab's
        // position in the ViewPager.
        val slot = RecListVo().apply { rec_id = "s7"; advertise_type = "4"; advertise_data = AdvertiseData().apply { homeindex = "6" } }

        CustomIntent.ReadIntent("ShelfTop", "", slot, 0, "Today's tasks", 1)

        val home = waitFor("the home") { shadowOf(app).nextStartedActivity }
        assertEquals(IndexActivity::class.java.name, home.component!!.className)
        // getIntExtra falls back to 0 here, so a missing extra fails the check just as a wrong one
        // does.
        assertEquals(3, home.getIntExtra("fragmentPos", 0))
    }

    @Test
    fun pagedListsTellTheirListOfTheRowsEachPageAdds() {
        // What a list is told must add up to the rows its adapter then holds, else it shows stale rows or throws.
        fun <A : RecyclerView.Adapter<*>> assertTold(adapter: A, rows: Int, pages: A.() -> Unit) {
            // The count starts from the adapter's current size and then follows each notice; it
            // must end equal to the rows actually held.
            var told = adapter.itemCount
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // A full refresh says nothing about size, so the count is reset to the real total.
                override fun onChanged() { told = adapter.itemCount }
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
            })
            adapter.pages()
            assertEquals(rows, adapter.itemCount)
            // The first check tests the data. This one tests the notices: for example, ten
            // inserted rows that are never announced would leave told behind itemCount.
            assertEquals(adapter.itemCount, told)
        }
        // Books get ids 1..n, so rows are distinct.
        val books = { n: Int -> (1..n).map { NovelVo().apply { id = it.toLong() } } }
        val givers = { n: Int -> (1..n).map { RewardUserVo() } }

        // 10 and then 3 books give 14 rows, so the adapter holds one row beyond the books.
        assertTold(SearchAdapter(), 14) { appendItems(books(10), true); appendItems(books(3), false) }
        // Likewise 10 and then 4 books give 15 rows.
        assertTold(CategoryBookAdapter(), 15) { addData(books(10), true); addData(books(4), false) }
        assertTold(RewardRecyclerAdapter(), 6) {
            setData(givers(10), 1, true, false)
            setData(givers(2), 1, false, false)
            // The total of 6 is the last call's 5 givers plus one row, so the call with 0 drops
            // the 12 givers from before.
            setData(givers(5), 0, false, false)
        }
    }

    @Test
    fun blockingTheAuthorIsStoredAndLeadsBackToTheStore() {
        standIn.visitor()
        // Signs the guest in through the Facebook login query; the user info is then fetched under
        // that session.
        standIn.call<LoginResultVo> {
            UserLoginRepo().loginWithFacebook(FacebookLoginQuery().apply { userId = "fb-blocker"; accessToken = "fb-token" }, it)
        }
        standIn.call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        // Book 101's userId is the author whose page is opened and then blocked.
        val book = standIn.call<NovelVo> { NovelRepo().getNovelById(101L, it) }!!
        val page = HomeStart.start(Intent(app, AuthorPageActivity::class.java).putExtra("authorId", book.userId))
        // The author's books must be listed before the report button is used, so the page's data
        // is in place.
        waitFor("the author's books") { books(page.findViewById(R.id.rcv_content)).ifEmpty { null } }

        // The report button opens a dialog; the block entry is found by its label, because its id
        // is not used.
        page.findViewById<View>(R.id.tv_author_page_report).performClick()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.popup_block)).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // the confirmation's binding attaches its click handlers
        // The confirmation is a second dialog, found as the latest one and clicked through its
        // confirm label.
        textView(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.confirm)).performClick()

        val home = waitFor("the way back") { shadowOf(page).nextStartedActivity }
        assertEquals(IndexActivity::class.java.name, home.component!!.className)
        // fragmentPos 1 is the store tab, where the block leads back to.
        assertEquals(1, home.getIntExtra("fragmentPos", 0))
        // The server's block list, page 1, now holds exactly the one author.
        assertEquals(1, standIn.call<List<BlockListVo>> { BlockRepo().getUserBlockList(1, it) }!!.size)
    }

    /**
     * Searches depth-first for a TextView that reads exactly text. runCatching turns a child's
     * error into null so the search goes on through the siblings, and error is thrown only when no
     * branch matches.
     */
    private fun textView(root: View, text: String): View = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { runCatching { textView(root.getChildAt(it), text) }.getOrNull() }
            ?: error("no view reads $text")
        else -> error("no view reads $text")
    }
}

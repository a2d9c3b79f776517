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
    @get:Rule val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun searchWithoutMatchesShowsTheBestRatedBooksInstead() {
        standIn.visitor()
        val search = HomeStart.start(Intent(app, SearchActivity::class.java).putExtra("from", "home_page"))
        val input = search.findViewById<EditText>(R.id.edit_text)
        input.setText("no such story anywhere")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val instead = waitFor("the no-result recommendations") { books(search.findViewById(R.id.hot_list)).ifEmpty { null } }
        assertTrue(instead.isNotEmpty())
        assertEquals(0, search.findViewById<RecyclerView>(R.id.history_list).adapter!!.itemCount)
    }

    @Test
    fun guestAddingToTheShelfIsSentToLoginAndNothingIsStored() {
        standIn.visitor()
        val detail = HomeStart.start(Intent(app, BookDetailActivity::class.java).putExtra("bookId", 106L).putExtra("key_from", "value_search"))
        waitFor("the book's name") { detail.findViewById<TextView>(R.id.tv_name).text.toString().ifEmpty { null } }

        detail.findViewById<View>(R.id.tv_add).performClick()

        val next = waitFor("the login") { shadowOf(detail).nextStartedActivity }
        assertEquals(LoginDialogActivity::class.java.name, next.component!!.className)
        assertEquals(emptyList<Long>(), standIn.call<List<NovelVo>> { BookshelfRepo().getMyBookshelf(1, it) }!!.map { it.id })
    }

    @Test
    fun slotSetToReadOpensTheReaderWhereTheBookWasLeft() {
        val left = ChapterWithLastPos().apply { id = 10502L; lastPos = 340L }
        java.util.concurrent.Executors.newSingleThreadExecutor().run {
            try {
                submit { BPDatabase.getInstance().historyDao().insert(HistoryEntity(105L, "Night Shift at Greyline", null, null, null, null, 1L, left, 0L, 1L)) }.get()
            } finally { shutdown() }
        }
        val slot = RecListVo().apply {
            rec_id = "shelftop"
            advertise_type = "1"
            advertise_data = AdvertiseData().apply { novel_id = "105"; readflag = "1" }
        }

        CustomIntent.ReadIntent("ShelfTop", "", slot, 0, "Picked for you", 1)

        val reader = waitFor("the reader") { shadowOf(app).nextStartedActivity }
        assertEquals(XReadActivity::class.java.name, reader.component!!.className)
        assertEquals(105L, reader.getLongExtra("bookId", 0))
        assertEquals(10502L, reader.getLongExtra("chapterId", 0))
        assertEquals(340L, reader.getLongExtra("pos", 0))
        assertEquals("shelftop", reader.getStringExtra("tid"))
    }
}

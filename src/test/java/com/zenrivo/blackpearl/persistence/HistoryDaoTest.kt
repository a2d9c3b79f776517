/*
 * Checks the history DAO on the app's Room database: a row keeps its embedded last reading
 * position, guest rows list newest first, and rewriting them with an owner moves them from the
 * guest history to the owned ids. Removing a row with deleteById makes findById fail. Each DAO
 * call blocks on an io-scheduler Single through io(), and the table is emptied first because the
 * database instance is shared.
 */
package com.zenrivo.blackpearl.persistence

import androidx.room.EmptyResultSetException
import com.zenrivo.blackpearl.app.AppContextProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HistoryDaoTest.App::class)
class HistoryDaoTest {
    class App : AppContextProvider()

    // Room refuses the main thread; the app's callers run these on Schedulers.io() as well
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Only id, lastTime and the position vary; the other fields are fixed test text.
     */
    private fun history(id: Long, lastTime: Long, lastPos: ChapterWithLastPos?) =
        HistoryEntity(id, "Novel $id", "Author", "Fantasy", "brief", "cover", lastTime, lastPos, wordCount = 5000)

    @Test
    fun historyKeepsItsReadingPositionAndIsDeleted() {
        val dao = BPDatabase.getInstance().historyDao()
        io { dao.deleteAll() } // the database instance outlives a test
        val chapter = ChapterWithLastPos().apply { id = 7; novelId = 42; name = "Chapter 7"; sort = 7; lastPos = 1234 }
        io { dao.insert(history(42, 1000, chapter)) }
        /**
         * Row 43 has the later lastTime, 2000 against 1000, so it comes first in the newest-first
         * lists.
         */
        io { dao.insert(history(43, 2000, null)) }

        /**
         * findById already returns a Single, so it is subscribed on io directly instead of going
         * through io().
         */
        val found = dao.findById(42).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(1234L, found.lastPos!!.lastPos)
        assertEquals(7L, found.lastPos!!.id)
        assertEquals("Chapter 7", found.lastPos!!.name)
        // guests' rows, newest first
        assertEquals(listOf(43L, 42L), io { dao.getGuestHistory() }.map { it.id })

        // after a login the rows are stored again as the user's own (UserRepo)
        io { dao.insertAll(io { dao.getGuestHistory() }.map { it.copy(owner = 1) }) }
        /**
         * Once the rows carry owner 1, none of them is a guest's.
         */
        assertEquals(emptyList<Long>(), io { dao.getGuestHistory() }.map { it.id })
        assertEquals(listOf(43L, 42L), io { dao.getOwnedIds() })

        /**
         * deleteById returns the number of rows removed, here 1.
         */
        assertEquals(1, io { dao.deleteById(42) })
        try {
            // A missing row makes the Single fail with EmptyResultSetException, which blockingGet
            // rethrows.
            dao.findById(42).subscribeOn(Schedulers.io()).blockingGet()
            fail("deleted history still found")
        } catch (expected: EmptyResultSetException) {
        }
    }
}

/*
 * Starts three screens with HomeStart.start and checks what each one shows. The billboard's tab
 * titles and the order of its first ranking's books are compared with values worked out from the
 * seed JSON resource. On the star detail, a check-in record must appear on the first page and not
 * on the second. The season list's ranking icons must each render a different centre colour. Each
 * HomeStart.waitFor lambda returns null, through takeIf or a null view, until the screen holds
 * what the assertion needs. The StandIn rule prepares every test before it runs.
 */
package com.zenrivo.blackpearl.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lovenovel.read.R
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.ui.billboard.BillboardActivity
import com.zenrivo.blackpearl.ui.seasonlist.SeasonListActivity
import com.zenrivo.blackpearl.ui.stardetail.StarDetailActivity
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import com.zenrivo.blackpearl.StandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.InputStreamReader

/** The rankings board and the book-star record, started as their callers do, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RankAndStarScreensTest {
    @get:Rule
    val standIn = StandIn()
    /**
     * A getter, so each use reads the rule's current server rather than one captured when the test
     * instance is built.
     */
    private val server get() = standIn.server
    /**
     * Also a getter, so it asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Asks the pager's FragmentPagerAdapter for the fragment at position and returns its view,
     * which is null while that fragment has no view.
     */
    private fun page(pager: ViewPager, position: Int): View? =
        (pager.adapter as FragmentPagerAdapter).getItem(position).view

    // A tall screen, so that several rows of the ranking are laid out.
    @Config(qualifiers = "h1400dp")
    @Test
    fun billboardShowsTheRankingsAndTheFirstOnesBooksInOrder() {
        // Reads the seed from the test classpath as UTF-8. If the resource is missing, the !!
        // after getResourceAsStream fails the test here.
        val seed = JsonParser.parseReader(InputStreamReader(
            javaClass.classLoader!!.getResourceAsStream("com/zenrivo/stubserver/seed.json")!!, Charsets.UTF_8)).asJsonObject
        // The tab titles are expected in exactly the order in which the seed lists its ranks.
        val rankNames = seed.getAsJsonArray("ranks").map { it.asJsonObject.get("name").asString }
        // The first ranking ("Most Read") orders the books on sale by their reads.
        val mostRead = seed.getAsJsonArray("novels").map { it.asJsonObject }
            .filter { it.get("onShelf").asBoolean }
            .sortedByDescending { it.get("readTimes").asLong }
            .map { it.get("name").asString }

        // Opens the billboard with a plain intent and no extras, the way its callers start it.
        val board = HomeStart.start(Intent(app, BillboardActivity::class.java))
        val tabs = board.findViewById<TabLayout>(R.id.tab_layout)
        // A tab count of 0 becomes null through takeIf, so the value handed back is the first
        // positive count.
        HomeStart.waitFor("the ranking tabs") { tabs.tabCount.takeIf { it > 0 } }
        // Compares the title of every tab, position by position, with rankNames, so both a missing
        // tab and a reordered tab fail.
        assertEquals(rankNames, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = board.findViewById<ViewPager>(R.id.vp_content)
        // Only page 0 is read. At least two titles are required, so the test checks an order and
        // not only the top book. For example, if three rows are laid out, shown holds three names.
        val shown = HomeStart.waitFor("the first ranking's books") { HomeStart.books(page(pager, 0)).takeIf { it.size >= 2 } }
        // Compares only as many of the expected names as the screen laid out. With three rows
        // shown, this is mostRead.take(3).
        assertEquals(mostRead.take(shown.size), shown)
    }

    @Test
    fun starDetailListsACheckInUnderIncomeOnly() {
        // A visitor session must exist before the check-in request is made.
        standIn.visitor()
        var checkedIn = false
        // onLoaded only raises a flag. onError wraps the failure in an AssertionError instead of
        // ignoring it.
        TaskRepo().checkIn(object : BaseRepository.CommonCallback<Void> {
            override fun onLoaded(value: Void?) { checkedIn = true }
            override fun onError(e: Throwable) { throw AssertionError(e) }
        })
        // checkedIn is a plain local captured by the callback. takeIf { it } gives null while it
        // is still false.
        HomeStart.waitFor("the check-in") { checkedIn.takeIf { it } }

        // Opened only after the check-in has completed, so the star record includes it.
        val detail = HomeStart.start(Intent(app, StarDetailActivity::class.java))
        val pager = detail.findViewById<ViewPager>(R.id.view_viewpager)
        // The seed's first check-in day gives one star.
        val income = HomeStart.waitFor("the income record") {
            // The first page may not have a view yet; the ?. chain then yields null. The page's
            // texts are returned only once they contain the check-in entry.
            page(pager, 0)?.let { HomeStart.texts(it) }?.takeIf { "Check-in day 1" in it }
        }
        // The whole text list goes in the failure message, so a wrong amount shows what was
        // displayed instead.
        assertTrue(income.toString(), "+ 1" in income)
        // The !! requires the second page's fragment to have a view by this point; the check-in
        // must be absent from its texts.
        assertFalse(HomeStart.texts(page(pager, 1)!!).contains("Check-in day 1"))
    }

    /** The store's ranking button opens the season list; its left column shows each ranking in a colour of its own. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun seasonListTellsItsRankingsApart() {
        // The rank extra is passed as the string "0", not as a number.
        val list = HomeStart.start(Intent(app, SeasonListActivity::class.java).putExtra("rank", "0"))
        val column = list.findViewById<RecyclerView>(R.id.title_recycler)
        // Samples the icon of each laid-out row of the left column. A row whose ImageView has no
        // drawable gives null, which keeps the wait going, as does a column with fewer than three
        // rows.
        val colours = HomeStart.waitFor("the rankings' icons") {
            (0 until column.childCount).map { centre(column.getChildAt(it).findViewById<ImageView>(R.id.img).drawable) }
                .takeIf { it.size >= 3 && null !in it }
        }
        // The chosen first row and the unchosen ones: every icon differs.
        assertEquals(colours.toString(), colours.size, colours.distinct().size)
    }

    /**
     * Draws the drawable into an 8×8 ARGB bitmap and returns the pixel at (4, 4), or null for a
     * null drawable. The test's NATIVE graphics mode is what makes Robolectric draw real pixels
     * into the bitmap.
     */
    private fun centre(drawable: Drawable?): Int? = drawable?.let {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        it.setBounds(0, 0, 8, 8)
        it.draw(Canvas(bitmap))
        bitmap.getPixel(4, 4)
    }
}

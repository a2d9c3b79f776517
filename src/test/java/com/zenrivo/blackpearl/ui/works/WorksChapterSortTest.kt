/*
 * Registers a work over the author API and publishes three chapters. It then opens
 * WorksChapterSortActivity and checks the chapters are listed newest first. The test moves the top
 * row to the bottom through SortAdapter and saves. It reads the order back from
 * ArticleChapterService, so the check is of what the server stored, not of what the screen shows.
 */
package com.zenrivo.blackpearl.ui.works

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lovenovel.read.R
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.novelme.author.api.param.BeAuthorParam
import com.zenrivo.novelme.author.api.param.CreateChapterParam
import com.zenrivo.novelme.author.api.param.DraftChapterQuery
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.service.PersonalService
import com.zhexinit.ov.common.query.PagerQuery
import com.zenrivo.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import com.zenrivo.blackpearl.StandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The writer puts the chapters of the story registered with in a new order on the sort screen and saves it. */
@RunWith(RobolectricTestRunner::class)
class WorksChapterSortTest {
    /**
     * A getter-targeted JUnit 4 rule.
     */
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the work's chapter names in the order the service lists them. data!! fails if the
     * response is empty.
     */
    private fun chapterNames(workId: Long): List<String?> {
        val bean = RequestBeanMaker.getRequestBean<PagerQuery<DraftChapterQuery>>()
        // A single PagerQuery whose data is the work's id.
        bean.setParam(PagerQuery<DraftChapterQuery>().apply { setData(DraftChapterQuery().apply { novelId = workId }) })
        val service = RetrofitFactory.createRestService(ArticleChapterService::class.java)
        return service.getAllChapterByArticleId(bean).blockingFirst().data!!.list.map { it.name }
    }

    @Test
    fun draggedOrderIsSavedForTheWork() {
        // Logs in as a visitor directly through WelcomeRepository.
        WelcomeRepository().visitorLogin()
        // An empty token becomes null through ifEmpty, so the wait needs a stored, non-empty
        // token.
        HomeStart.waitFor("the visitor login") { TokenManager.getToken(app).ifEmpty { null } }
        // The work is the story the writer registered with.
        val work = RequestBeanMaker.getRequestBean<BeAuthorParam>()
        work.setParam(BeAuthorParam().apply { penName = "Marina Vale"; phone = "081234567890"; name = "Harbour Lights"; brief = "A lighthouse keeper's year" })
        val workId = RetrofitFactory.createRestService(PersonalService::class.java).beAuthor(work).blockingFirst().data!!
        for (name in listOf("Spring", "Summer", "Autumn")) {
            val chapter = RequestBeanMaker.getRequestBean<CreateChapterParam>()
            // Every chapter gets the same short content; only the names tell them apart.
            chapter.setParam(CreateChapterParam().apply { novelId = workId; this.name = name; content = "The lamp is lit at dusk." })
            RetrofitFactory.createRestService(ArticleChapterService::class.java).createAndReleaseChapter(chapter).blockingFirst()
        }

        // Opened after all three chapters are published, so it lists all of them.
        val screen = HomeStart.start(WorksChapterSortActivity.createIntent(app, workId))
        val list = screen.findViewById<RecyclerView>(R.id.rcv_content)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The wait
        // holds until all three rows have a text.
        val shown = HomeStart.waitFor("the chapters on the sort screen") {
            (0 until 3).map { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(android.R.id.text1)?.text?.toString() }
                .takeIf { names -> names.all { it != null } }
        }
        // Newest first: the last chapter published heads the list.
        assertEquals(listOf("Autumn", "Summer", "Spring"), shown)

        // The author drags the newest chapter below the oldest, then saves.
        (list.adapter as SortAdapter).move(0, 2)
        // After move(0, 2), the top row goes below the other two, giving Summer, Spring, Autumn.
        screen.findViewById<TextView>(R.id.tv_save_order).performClick()
        // The screen finishing is taken as the sign that the order was saved.
        HomeStart.waitFor("the order to be saved") { screen.isFinishing.takeIf { it } }

        // The server's order must match the moved list.
        assertEquals(listOf("Summer", "Spring", "Autumn"), chapterNames(workId))
    }
}

/*
 * Calls the app's repositories against the server held by the standIn rule and checks what they
 * return: visitor login and token refusal, bookshelf add and remove, buying a paid chapter after
 * an order is paid, and posting comments. Each call goes through call(), which passes a fresh
 * Outcome as the callback and polls with waitFor, idling the main looper until a callback arrives
 * or ten seconds pass. Tests use only the Outcome's value or error, so each test is read as one
 * step after another.
 */
package com.zenrivo.blackpearl.repo

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.zenrivo.baselib.exception.AuthorizeException
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.evaluation.CommentRepository
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.stubserver.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import com.zenrivo.blackpearl.StandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's repositories against the backend stand-in, as the jobs call them. */
@RunWith(RobolectricTestRunner::class)
class BackendReposTest {
    @get:Rule
    val standIn = StandIn()
    /**
     * Read through the rule on each use, so it is the server of the current test.
     */
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Records the first callback; done turns true on either callback, so call() returns on success
     * or failure alike.
     */
    private class Outcome<T> : BaseRepository.CommonCallback<T> {
        var done = false
        var value: T? = null
        var error: Throwable? = null
        // Ignored once done, so a late onLoaded never overwrites an earlier result or error.
        override fun onLoaded(value: T) { if (!done) { this.value = value; done = error == null } }
        // An error is recorded even after a value, and done stays true.
        override fun onError(e: Throwable) { error = e; done = true }
    }

    /**
     * The callback is handed over before waiting, so answers that arrive on the main looper are
     * delivered while waitFor idles it.
     */
    private fun <T> call(block: (BaseRepository.CommonCallback<T>) -> Unit): Outcome<T> {
        val outcome = Outcome<T>()
        block(outcome)
        waitFor { outcome.done }
        return outcome
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 5 ms per round, then
     * asserts one last time so a timeout fails the test with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    private fun visitorLogin() {
        WelcomeRepository().visitorLogin()
        // visitorLogin returns before the token is saved, so the wait holds later calls until
        // TokenManager has one.
        waitFor { TokenManager.getToken(app).isNotEmpty() }
    }

    /**
     * A visitor token is accepted but yields no user, while an unknown token is refused with
     * AuthorizeException.
     */
    @Test
    fun visitorLoginGivesATokenThatOpensTheUserAndABadTokenIsRefused() {
        visitorLogin()
        // A visitor has no user info: success without data.
        val user = call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        assertTrue(user.error is SuccessException)

        // Overwrites the stored token, so the next call sends a token the server does not know.
        TokenManager.saveToken(app, "not-a-token")
        val refused = call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        assertTrue(refused.error is AuthorizeException)
    }

    /**
     * Adding and removing a book changes what the shelf lists.
     */
    @Test
    fun bookshelfKeepsWhatIsAddedAndRemoved() {
        visitorLogin()
        val repo = BookshelfRepo()
        // The first novel in the listing; which one does not matter.
        val novelId = call<List<NovelVo>> { NovelRepo().getAll(1, null, it) }.value!!.first().id
        call<Void?> { repo.addBook(novelId, it) }
        assertTrue(call<List<NovelVo>> { repo.getMyBookshelf(1, it) }.value!!.any { it.id == novelId })
        call<Void?> { repo.removeBook(listOf(novelId), it) }
        // orEmpty() covers a shelf returned as null once the book is gone.
        assertFalse(call<List<NovelVo>> { repo.getMyBookshelf(1, it) }.value.orEmpty().any { it.id == novelId })
    }

    /**
     * A paid chapter has no content URL and cannot be bought without coins; after an order is
     * settled, buying works and the content can be fetched.
     */
    @Test
    fun paidChapterNeedsCoinsWhichAPaidOrderBrings() {
        visitorLogin()
        val novelId = call<List<NovelVo>> { NovelRepo().getAll(1, null, it) }.value!!.first().id
        val chapters = call<List<ChapterVoModel>> { NovelRepo().getChapters(novelId, "asc", 1, it) }.value!!
        val paid = chapters.first { it.price > 0 }
        // Before purchase the chapter comes back without its content URL.
        assertNull(call<ChapterVoModel> { NovelRepo().getChapterById(paid.id, it) }.value!!.contentUrl)

        val refused = call<Boolean> { CoinRepo().buyChapter(paid.id, it) }
        // A refusal that is not an authorization error shows the token was fine and the purchase
        // itself was declined.
        assertTrue(refused.error is CommonException && refused.error !is AuthorizeException)

        val order = call<OrderVo> { CoinRepo().getCoinOrderInfo(1, 1, novelId, null, it) }.value!!
        assertEquals(false, call<Boolean> { OrderRepo().getOrderPayState(order.orderId!!, it) }.value)
        // Marks the order paid on the server, as a completed payment would.
        server.settleOrder(order.orderId)
        assertEquals(true, call<Boolean> { OrderRepo().getOrderPayState(order.orderId!!, it) }.value)

        // The same purchase now succeeds with the coins the order brought.
        assertEquals(true, call<Boolean> { CoinRepo().buyChapter(paid.id, it) }.value)
        val url = call<ChapterVoModel> { NovelRepo().getChapterById(paid.id, it) }.value!!.contentUrl!!
        // Fetches the content URL directly with a client that carries ServerAddress.interceptor.
        val client = OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build()
        val text = client.newCall(Request.Builder().url(url).build()).execute().body()!!.string()
        assertTrue(text.isNotBlank())
    }

    /**
     * A published comment appears in its book's comment list, and an empty comment is answered
     * with code 1.
     */
    @Test
    fun publishedCommentIsListedUnderItsBook() {
        visitorLogin()
        val novelId = call<List<NovelVo>> { NovelRepo().getAll(1, null, it) }.value!!.first().id
        val repo = CommentRepository()
        // Code 0 is the accepted answer.
        assertEquals(0, call<CommentResultVo> { repo.publishComment(novelId, "A gripping first chapter", 8, it) }.value!!.code)
        val query = CommentQuery().apply { this.novelId = novelId }
        val comments = call<List<CommentVo>> { repo.fetchComments(1, 20, query, it) }.value!!
        assertTrue(comments.any { it.content == "A gripping first chapter" && it.score == 8 })
        // Empty content gets code 1 back as a value, not as an error.
        assertEquals(1, call<CommentResultVo> { repo.publishComment(novelId, "", 8, it) }.value!!.code)
    }
}

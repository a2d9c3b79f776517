/*
 * Tests writing, listing and liking book reviews, and the notice a like brings the review's
 * writer. signIn switches the session to a named Google account and waits until the new token and
 * user are stored, so tests can take turns between accounts. comments reads the book's reviews
 * back from the server through CommentRepository, which lets the assertions check server state
 * rather than only the screen. tap sends real touch events, so a view that is not clickable
 * ignores it.
 */
package com.zenrivo.blackpearl.engage

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lovenovel.read.R
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.StandIn
import com.zenrivo.blackpearl.ui.evaluation.AllEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.BookEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.CommentRepository
import com.zenrivo.blackpearl.ui.login.LoginViewModel
import com.zenrivo.blackpearl.ui.profile.NoticationRecordActivity
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reviews of a book and the notices they bring their writer. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /**
     * A new StandIn for each test, since JUnit builds a new instance per test.
     */
    @get:Rule val standIn = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in with a Google account, handing the app the sign-in result as the SDK would. */
    private fun signIn(account: String) {
        // before is the current token or, if there is none, the token of a new visitor; a sign-in
        // then has a token to differ from.
        val before = TokenManager.getToken(app).ifEmpty { standIn.visitor() }
        LoginViewModel().googleLogin("google-$account")
        // Waiting for a token different from before also catches a switch between two accounts,
        // not only a first sign-in.
        HomeStart.waitFor("the sign-in of $account") { TokenManager.getToken(app).takeIf { it.isNotEmpty() && it != before } }
        // Waits until SPUtils stops reporting a visitor, so the user record is stored as well as
        // the token.
        HomeStart.waitFor("the signed-in user stored") { true.takeIf { !SPUtils.isVisitor(app, true) } }
    }

    /**
     * Page 1 with 20 per page and sortType 1; a book with more reviews would show only part of
     * them here.
     */
    private fun comments(novelId: Long): List<CommentVo> = standIn.call<List<CommentVo>> {
        CommentRepository().fetchComments(1, 20, CommentQuery().apply { this.novelId = novelId; sortType = 1 }, it)
    }!!

    @Test
    fun publishedReviewIsListedAndCanBeLiked() {
        signIn("reader")
        val text = "A quiet and moving story of hills."
        // Opened as the comment page opens it, for seed book 103.
        val write = HomeStart.start(Intent(app, BookEvaluationActivity::class.java).putExtra("bookId", 103L).putExtra("from", "comment_page"))
        write.findViewById<EditText>(R.id.input_evaluation).setText(text)
        write.findViewById<View>(R.id.tv_publish).performClick()

        // Publishing moves on to the list of all reviews; that start is read from the writing
        // screen's shadow.
        val next = HomeStart.waitFor("the list of reviews") { shadowOf(write).nextStartedActivity }
        assertEquals(AllEvaluationActivity::class.java.name, next.component!!.className)
        val list = HomeStart.start(next)
        // Seed.row waits for the row in rcy_evaluation whose texts contain the review just
        // written.
        val row = Seed.row(list.findViewById(R.id.rcy_evaluation), "the review in the list") { r -> HomeStart.texts(r).contains(text) }
        row.findViewById<View>(R.id.rl_zan).performClick()
        // The like counts only once the server's starCount for that review reaches 1.
        HomeStart.waitFor("the like on the server") { comments(103).first { it.content == text }.takeIf { it.starCount == 1L } }
    }

    /** A finger's tap: the view takes it only while it is clickable. */
    private fun tap(view: View) {
        // Both events share one down time, and the up comes 50 ms later, at the view's centre.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        // A View runs its click from a posted task after ACTION_UP, so the main looper is idled
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEmptyOrShortReviewCannotBeSent() {
        signIn("reader")
        val before = comments(103).size
        val write = HomeStart.start(Intent(app, BookEvaluationActivity::class.java).putExtra("bookId", 103L).putExtra("from", "comment_page"))
        val publish = write.findViewById<View>(R.id.tv_publish)
        val input = write.findViewById<EditText>(R.id.input_evaluation)
        // The first tap sends an empty text, and the second a short one.
        tap(publish)
        input.setText("Too short")
        tap(publish)
        // With a 2,000 ms limit, waitFor must fail: no screen starts while the review is rejected.
        assertTrue(runCatching { HomeStart.waitFor("a sent review", 2_000) { shadowOf(write).nextStartedActivity } }.isFailure)
        // The server still holds the same number of reviews for book 103.
        assertEquals(before, comments(103).size)

        input.setText("Long enough to be a review.")
        tap(publish)
        HomeStart.waitFor("the sent review") { shadowOf(write).nextStartedActivity }
        // An accepted review adds exactly one to the server's count.
        assertEquals(before + 1, comments(103).size)
    }

    @Test
    fun likeOnAReviewShowsInItsWritersNotices() {
        signIn("writer")
        val text = "The orchard chapters are the best part."
        // A code of 0 in the result is what this test takes as a successful publish.
        val result = standIn.call<CommentResultVo> { CommentRepository().publishComment(108, text, 8, it) }!!
        assertEquals(0, result.code)
        val id = comments(108).first { it.content == text }.id!!
        // The like comes from a second account, so the writer has a notice from someone else.
        signIn("fan")
        standIn.call<CommentResultVo> { CommentRepository().likeComment(id, it) }
        // Switches back, so the notices screen shows the writer's notices.
        signIn("writer")

        val notices = HomeStart.start(NoticationRecordActivity.createIntent(app))
        // Polls the whole window's texts until the notice quoting the review shows up.
        HomeStart.waitFor("the notice of the like") { HomeStart.texts(notices.window.decorView).takeIf { text in it } }
    }
}

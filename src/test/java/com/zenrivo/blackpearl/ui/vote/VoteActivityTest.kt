/*
 * Checks that VoteActivity spends a star on a book. The test checks in as a visitor, then signs in
 * with Google, loads the profile and takes the first novel from the listing. It opens the vote
 * panel, confirms the member's balance shows 1, submits, and waits for the balance to show 0. It
 * then fetches the novel again, and its star count must be one higher than before the vote.
 */
package com.zenrivo.blackpearl.ui.vote

import android.content.Intent
import android.widget.TextView
import com.lovenovel.read.R
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import com.zenrivo.blackpearl.StandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's vote panel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoteActivityTest {
    @get:Rule
    val standIn = StandIn()
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Hands a callback to StandIn.call and returns the loaded value, or null.
     */
    private fun <T> call(block: (BaseRepository.CommonCallback<T>) -> Unit): T? = standIn.call(block)

    @Test
    fun submitSpendsTheCheckInStarOnTheBook() {
        standIn.visitor()
        // The check-in is made in the visitor session, before the member signs in.
        call<Void> { TaskRepo().checkIn(it) }
        call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "voter-1" }, it) }
        call<UserInfoVo?> { UserRepo().getUserInfo(it) }
        // The novel's stars are read here, before the vote, to be compared afterwards.
        val novel = call<List<NovelVo>> { NovelRepo().getAll(1, null, it) }!!.first()

        val intent = Intent(app, VoteActivity::class.java)
            .putExtra("novelId", novel.id).putExtra("from", "value_read").putExtra("lightMode", true)
        val activity = Robolectric.buildActivity(VoteActivity::class.java, intent).setup().get()
        val myStars = activity.findViewById<TextView>(R.id.tv_my_star_num)
        val bookStars = activity.findViewById<TextView>(R.id.tv_subtitle)
        // Both the options and the book's stars must be loaded before the balance is read.
        waitFor("the vote options") { activity.findViewById<TextView>(R.id.tv_option_amount1).text.takeIf { it.isNotEmpty() } }
        waitFor("the book's stars") { bookStars.text.takeIf { it.isNotEmpty() } }
        // The member's balance must read 1 before voting.
        assertEquals("1", myStars.text.toString())

        activity.findViewById<TextView>(R.id.btn_submit).performClick()

        // The balance dropping to 0 is taken as the sign that the vote went through.
        waitFor("the vote") { myStars.text.takeIf { it.toString() == "0" } }
        // Re-fetches the novel; its stars must equal the value read before the vote plus one.
        assertEquals(novel.stars!! + 1, call<NovelVo> { NovelRepo().getNovelById(novel.id, it) }!!.stars)
    }
}

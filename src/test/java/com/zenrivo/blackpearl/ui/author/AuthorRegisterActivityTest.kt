/*
 * Drives the writer registration in Robolectric. The first test signs a member in, fills
 * AuthorRegisterActivity's pen name and phone, ticks both agreements and submits. It then checks
 * the author name NovelRepo reports and that the works screen opens on the story's title. The
 * second test starts at CreateStoriesActivity and takes the cover through the picture dialog, the
 * album result and the crop result. It then checks that the registration intent carries the
 * story's name and a coverUrl serving the same bytes. Repository calls go through call, which
 * hands a CommonCallback to StandIn.call and returns the loaded value.
 */
package com.zenrivo.blackpearl.ui.author

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lovenovel.read.R
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.ui.works.WorksManageActivity
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import com.zenrivo.blackpearl.StandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zenrivo.blackpearl.util.AppConfig
import java.io.File
import java.net.URL

/** The writer's registration, as the new-story screen opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthorRegisterActivityTest {
    /**
     * JUnit 4 reads rules from public fields or methods, hence the getter target.
     */
    @get:Rule
    val standIn = StandIn()
    /**
     * Re-read on each access, so it is the server of the running test.
     */
    private val server get() = standIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns T?, so callers that need the value add !!.
     */
    private fun <T> call(block: (BaseRepository.CommonCallback<T>) -> Unit): T? = standIn.call(block)

    @Test
    fun submitMakesTheUserAWriterUnderThePenName() {
        // A visitor session comes before the Google login.
        standIn.visitor()
        // Signs in with the token "writer-1"; the result itself is not kept.
        call<LoginResultVo> { UserLoginRepo().loginWithGoogle(GoogleLoginQuery().apply { token = "writer-1" }, it) }
        // The member's id is kept to look up the novel once the registration is done.
        val user = call<UserInfoVo?> { UserRepo().getUserInfo(it) }!!

        // These extras are what the registration screen receives from the new-story screen. The
        // cover URL is built from the server's own address, so it points at the server the test
        // talks to.
        val intent = Intent(app, AuthorRegisterActivity::class.java)
            .putExtra("brief", "A lighthouse keeper finds letters in the sand every morning.")
            .putExtra("coverUrl", server.address() + "/img/cover/new.png")
            .putExtra("name", "Letters in the Sand").putExtra("channel", 2L).putExtra("typeId", 1L)
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are filled in.
        val activity = Robolectric.buildActivity(AuthorRegisterActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.et_art_name).text = "Marina Vale"
        activity.findViewById<TextView>(R.id.et_phone).text = "081234567890"
        // Both agreement boxes are ticked before the submit.
        activity.findViewById<CompoundButton>(R.id.cb_create_agreement).isChecked = true
        activity.findViewById<CompoundButton>(R.id.cb_register_agreement).isChecked = true

        activity.findViewById<TextView>(R.id.tv_register).performClick()

        // The activity finishing is taken as the sign that the registration was accepted.
        waitFor("the registration") { activity.isFinishing.takeIf { it } }
        // Asks for the novel by the member's id and checks that it now carries the pen name that
        // was typed in.
        assertEquals("Marina Vale", call<AuthorNovelVo> { NovelRepo().getNovelByAuthor(user.id, it) }!!.authorName)
        // The story is the writer's work in the studio.
        val works = HomeStart.start(WorksManageActivity.createIntent(app, activity.provideViewModel().result.value)) as AppCompatActivity
        // Waits until the action bar shows the story's title. A null title or any other title
        // keeps the wait going.
        waitFor("the story on the works screen") { works.supportActionBar!!.title?.takeIf { it == "Letters in the Sand" } }
        // isShown is true only if the view and all of its ancestors are visible and attached to a
        // window.
        assertTrue(works.findViewById<View>(R.id.v_chapter_manage).isShown)
    }

    /**
     * Depth-first search for the first ListView under view; returns null if the tree has none.
     */
    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun newStoryUploadsItsCoverAndHandsTheCoversAddressToTheRegistration() {
        standIn.visitor()
        // Clearing the cached configuration means the value waited for next must come from the
        // screen's own load.
        AppConfig.configurationVo = null
        val activity = Robolectric.buildActivity(CreateStoriesActivity::class.java, CreateStoriesActivity.createIntent(app)).setup().get()
        val config = waitFor("the studio's configuration") { AppConfig.configurationVo }
        // The configuration must list three competitions.
        assertEquals(3, config.ntwCompetitionVo!!.competitionVos!!.size)

        // The cover: from the album, then cropped (the crop writes its output where the screen asked).
        activity.findViewById<View>(R.id.tv_show_choose_dialog).performClick()
        // Clicks position 1, the second row of the list inside the latest dialog.
        shadowOf(listIn(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!).performItemClick(1)
        // Takes the album request off the activity's queue of started-for-result intents.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Returns a content URI as the picked image. The screen is then expected to start the
        // crop.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = shadowOf(activity).nextStartedActivityForResult
        // 256 bytes generated from the index, used only to compare the upload with what is served
        // back.
        val cover = ByteArray(256) { (it * 7).toByte() }
        // Writes the bytes to the path the screen put in EXTRA_OUTPUT, then reports success with
        // an empty intent.
        File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(cover)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        activity.findViewById<TextView>(R.id.et_art_name).text = "Letters in the Sand"
        activity.findViewById<TextView>(R.id.et_stories_dec).text = "A lighthouse keeper finds letters in the sand every morning."
        activity.findViewById<CompoundButton>(R.id.cb_copyright).isChecked = true
        activity.findViewById<View>(R.id.tv_next).performClick()

        // The album and crop requests went out first; the registration is the screen opened by name.
        val register = waitFor("the registration to open") {
            // Drains the queue of started activities. generateSequence ends when
            // nextStartedActivity returns null, and the album and crop intents are skipped by the
            // class-name match. The result is null while the registration has not started yet.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == AuthorRegisterActivity::class.java.name }
        }
        assertEquals("Letters in the Sand", register.getStringExtra("name"))
        // Fetching coverUrl must return exactly the bytes the crop wrote, which shows the cover
        // was uploaded before the registration opened.
        assertArrayEquals(cover, URL(register.getStringExtra("coverUrl")).readBytes())
    }
}

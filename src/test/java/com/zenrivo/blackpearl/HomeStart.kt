package com.zenrivo.blackpearl

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.lovenovel.read.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.InputStreamReader
import java.time.Duration

/**
 * Starts the program the way Android does (for AppStart, the README's start command, and StartTest).
 * Robolectric has already made the manifest's Application; the launcher activity is resolved through
 * the package manager, the splash runs its course (the policy consent on a first start is agreed to,
 * the visitor login, the start-up recommendation and its countdown) and the screen it opens is started.
 */
object HomeStart {
    /** The novel titles in the backend stand-in's seed data. */
    val seedTitles: Set<String> by lazy {
        val seed = HomeStart::class.java.classLoader!!.getResourceAsStream("com/zenrivo/stubserver/seed.json")!!
        JsonParser.parseReader(InputStreamReader(seed, Charsets.UTF_8)).asJsonObject.getAsJsonArray("novels")
            .map { it.asJsonObject.get("name").asString }.toSet()
    }

    /** Launches the manifest's launcher activity and follows the splash; returns the screen it opened. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The system starts the manifest's providers before the first activity; Firebase sets itself up in its own.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val splash = start(launcher)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_agree)?.performClick()
        val next = waitFor("the splash to open the next screen") { shadowOf(splash).nextStartedActivity }
        return start(next)
    }

    /** Starts the activity that [intent] names, as the system would on startActivity. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper, moving its clock on, until [value] gives non-null; the background threads
     * (network calls, the splash countdown) run meanwhile.
     */
    fun <T> waitFor(what: String, timeoutMs: Long = 30_000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The page view of the home's tab [position]. */
    fun page(home: Activity, position: Int): View? {
        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        return (pager.adapter as FragmentPagerAdapter).getItem(position).view
    }

    /** The tab labels of the home's bottom bar. */
    fun tabs(home: Activity): List<String> = texts(home.findViewById(R.id.bottom_container))

    /** Clicks the bottom-bar tab labelled [label]. */
    fun selectTab(home: Activity, label: String) {
        val tab = textViews(home.findViewById(R.id.bottom_container)).first { it.text.toString() == label }
        (tab.parent as View).performClick()
    }

    /** Pulls [layout] to refresh, as a user's swipe does: the spinner shows and its listener runs. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The stand-in's book titles shown under [view], in layout order. */
    fun books(view: View?): List<String> = (view?.let { texts(it) } ?: emptyList()).filter { it in seedTitles }.distinct()

    /** The non-empty texts of the shown TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = textViews(view).map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

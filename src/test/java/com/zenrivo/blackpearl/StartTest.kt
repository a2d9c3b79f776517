package com.zenrivo.blackpearl

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.lovenovel.read.R
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.stubserver.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty(ServerAddress.PROPERTY, server.address())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun launcherLeadsThroughTheSplashToTheHomeWithTheStandInsBooks() {
        val home = HomeStart.launch()
        assertEquals("com.zenrivo.blackpearl.ui.index.IndexActivity", home.javaClass.name)
        HomeStart.waitFor("the store's books") { HomeStart.books(HomeStart.page(home, 1)).ifEmpty { null } }
    }

    @Test
    fun rankingTabShowsTheStandInsRanking() {
        val home: Activity = HomeStart.launch()
        HomeStart.selectTab(home, home.getString(R.string.index_rank))
        assertEquals(2, home.findViewById<ViewPager>(R.id.view_pager).currentItem)
        HomeStart.waitFor("the ranking's books") { HomeStart.books(HomeStart.page(home, 2)).ifEmpty { null } }
    }
}

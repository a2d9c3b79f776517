package com.zenrivo.blackpearl

import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.HomeStart.waitFor
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.welcome.WelcomeRepository
import com.zenrivo.stubserver.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The backend stand-in for one test (`@get:Rule val standIn = StandIn()`): started on a free loopback
 * port with fresh state, `server.address` pointed at it, no token kept from an earlier test.
 */
class StandIn : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start()
        System.setProperty(ServerAddress.PROPERTY, server.address())
        TokenManager.removeToken(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /** Logs in a new visitor the way the splash does; returns its token. */
    fun visitor(): String {
        val app = RuntimeEnvironment.getApplication()
        WelcomeRepository().visitorLogin()
        return waitFor("the visitor's token") { TokenManager.getToken(app).takeIf { it.isNotEmpty() } }
    }

    /** Runs one of the app's repository calls and waits for its answer (its error is thrown). */
    fun <T> call(block: (BaseRepository.CommonCallback<T>) -> Unit): T? {
        var result: Result<T?>? = null
        block(object : BaseRepository.CommonCallback<T> {
            override fun onLoaded(value: T) { result = Result.success(value) }
            override fun onError(e: Throwable) { result = Result.failure(e) }
        })
        return waitFor("the server's answer") { result }.getOrThrow()
    }
}

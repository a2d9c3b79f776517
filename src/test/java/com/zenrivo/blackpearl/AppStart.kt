package com.zenrivo.blackpearl

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.stubserver.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`; the name matches none of surefire's
 * default test patterns, so the plain `mvn -B test` leaves it out): starts the backend stand-in in
 * this JVM, points the app at it, starts the app from its launcher as Android would, prints what the
 * home screen shows and writes a screenshot of it to target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class AppStart {
    companion object {
        private var server: BackendServer? = null

        /** The stand-in is up and named before Robolectric makes the Application. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start()
            System.setProperty(ServerAddress.PROPERTY, server!!.address())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            System.clearProperty(ServerAddress.PROPERTY)
        }
    }

    @Test
    fun start() {
        val home = HomeStart.launch()
        HomeStart.waitFor("the store's books") { HomeStart.books(HomeStart.page(home, 1)).ifEmpty { null } }
        // A new visitor's shelf may stay empty; its recommendations come with their own calls.
        runCatching { HomeStart.waitFor("the shelf's books", 10_000) { HomeStart.books(HomeStart.page(home, 0)).ifEmpty { null } } }
        println("== started: ${home.javaClass.name} (backend stand-in at ${System.getProperty(ServerAddress.PROPERTY)})")
        println("tabs:  " + HomeStart.tabs(home).joinToString(" | "))
        println("shelf: " + HomeStart.books(HomeStart.page(home, 0)).take(5).joinToString(" | "))
        println("store: " + HomeStart.books(HomeStart.page(home, 1)).take(5).joinToString(" | "))

        val screen = home.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/home.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}

package com.zenrivo.blackpearl.engage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zenrivo.blackpearl.HomeStart
import com.zenrivo.stubserver.BackendServer
import java.io.InputStreamReader

/** Looks into the backend stand-in's seed data and state for this area's tests. */
internal object Seed {
    private val novels by lazy {
        val seed = Seed::class.java.classLoader!!.getResourceAsStream("com/zenrivo/stubserver/seed.json")!!
        JsonParser.parseReader(InputStreamReader(seed, Charsets.UTF_8)).asJsonObject.getAsJsonArray("novels").map { it.asJsonObject }
    }

    /** Finds the shown row of [list] that [match] picks, scrolling down the list until it comes. */
    fun row(list: RecyclerView, what: String, match: (View) -> Boolean): View = HomeStart.waitFor(what) {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(match) ?: run { list.scrollBy(0, list.height / 2 + 1); null }
    }

    /** Runs [block] off the main thread (Room refuses queries there) and gives its value. */
    fun <T> offMain(block: () -> T): T = java.util.concurrent.CompletableFuture.supplyAsync(block).get()

    fun title(novelId: Long): String = novels.first { it.get("id").asLong == novelId }.get("name").asString

    private fun field(owner: Any, name: String): Any? = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** The stand-in's users, as the server keeps them. */
    fun users(server: BackendServer): List<Any> {
        val state = field(server, "state")!!
        synchronized(state) { return (field(state, "users") as Map<*, *>).values.map { it!! } }
    }

    fun fcmTokens(server: BackendServer): List<String?> = users(server).map { field(it, "fcmToken") as String? }
}

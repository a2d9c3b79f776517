package com.zenrivo.baselib.net

import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * The setting `server.address` (a system property, e.g. http://127.0.0.1:8089): when it is set, every
 * request an HTTP client of the app sends goes to that server, keeping its path and query.
 */
object ServerAddress {
    const val PROPERTY = "server.address"

    @JvmStatic
    fun get(): String? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun rewrite(url: HttpUrl): HttpUrl {
        val target = get()?.let { HttpUrl.parse(it) } ?: return url
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
    }

    @JvmStatic
    fun rewrite(url: String): String = HttpUrl.parse(url)?.let { rewrite(it).toString() } ?: url

    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(rewrite(request.url())).build())
    }
}

package com.zenrivo.baselib.net

import com.zenrivo.baselib.AndroidBase
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit services of the backend: JSON through Gson, RxJava 2 Observables, relative paths against the
 * server address that AndroidBase was given. Each request carries the token, device and package headers.
 */
object RetrofitFactory {
    private const val TIMEOUT_SECONDS = 20L
    private const val LONG_TIMEOUT_SECONDS = 120L

    @JvmStatic
    fun <T> createRestService(service: Class<T>): T = create(service, TIMEOUT_SECONDS)

    @JvmStatic
    fun <T> createLongTimeRestService(service: Class<T>): T = create(service, LONG_TIMEOUT_SECONDS)

    private fun <T> create(service: Class<T>, timeoutSeconds: Long): T {
        val base = AndroidBase.current ?: throw IllegalStateException("AndroidBase is not initialised")
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(ServerAddress.interceptor)
            .addInterceptor { chain ->
                // The token is kept by the running application (the one AndroidBase was last set up with);
                // a request made with its own token (the logout) keeps that one.
                val base = AndroidBase.current ?: base
                val request = chain.request().newBuilder()
                    .header("token", chain.request().header("token") ?: TokenManager.getToken(base.application))
                    .header("deviceInfo", base.deviceInfo ?: "")
                    .header("packageName", base.packageName ?: base.application.packageName)
                    .build()
                val response = chain.proceed(request)
                response.header("token")?.takeIf { it.isNotEmpty() }?.let { TokenManager.saveToken(base.application, it) }
                response
            }
            .build()
        val baseUrl = if (base.serverAddress.endsWith("/")) base.serverAddress else base.serverAddress + "/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }
}

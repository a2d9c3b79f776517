package com.zenrivo.baselib.net

import android.content.Context

/** Keeps the user's backend token; the backend hands a new one out in the `token` header of a login reply. */
object TokenManager {
    private const val PREFS = "baselib_token"
    private const val KEY = "token"

    @JvmStatic
    fun getToken(ctx: Context): String = prefs(ctx).getString(KEY, "") ?: ""

    @JvmStatic
    fun saveToken(ctx: Context, token: String) {
        prefs(ctx).edit().putString(KEY, token).apply()
    }

    @JvmStatic
    fun removeToken(ctx: Context) {
        prefs(ctx).edit().remove(KEY).apply()
    }

    private fun prefs(ctx: Context) = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}

package com.zenrivo.blackpearl.util;

import android.content.Context;

/**
 * TEMPORARY (core branch only): the one member BPDatabase calls, so that the persistence package
 * builds before the util helper's full SPUtils lands; that one replaces this file.
 */
public class SPUtils {
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}

package com.pellatra.base.utils;

import android.util.Log;

/**
 * Debug log of the base library's views.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

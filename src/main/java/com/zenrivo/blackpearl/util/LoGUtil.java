/*
 * Thin wrapper over android.util.Log that substitutes the tag NovelMe for an empty tag; info calls
 * print nothing, errors go to Log.e, and logable is only toggled and read, never consulted by i or
 * e.
 */
package com.zenrivo.blackpearl.util;

import android.text.TextUtils;
import android.util.Log;

public class LoGUtil {
    private static boolean logable;

    private static String checkTag(String tag){
        return TextUtils.isEmpty(tag) ? "NovelMe" : tag;
    }


    // info 级别日志不输出
    public static void i(String tag, Object o){
    }


    public static void i(Object o){
        i("NovelMe", o);
    }

    public static void e(String tag, Object o){
        Log.e(checkTag(tag), String.valueOf(o));
    }

    public static void e(Object o){
        e("NovelMe", o);
    }

    public static boolean isLogable() {
        return logable;
    }

    public static void toggleWriteLog(){
        logable = !logable;
    }
}

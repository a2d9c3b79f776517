/*
 * Reads and writes typed values under string keys in the one private preferences file, either
 * through a given Context or, for getParam and setParam, through the application context. Each
 * getter names its default, and each write is committed with apply.
 */
package com.zenrivo.blackpearl.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrivo.blackpearl.app.AppContextProvider;

/**
 * The app's settings and small state, all kept in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file to this app; the framework hands back the same instance for
        // the same name, so fetching it on every call is cheap.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether the user is a visitor (not logged in); defValue answers before any login or logout.
     */
    public static boolean isVisitor(Context context, boolean defValue) {
        return getBoolean(context, "isVisitor", defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string rather than null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the write sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static long getLongPreferences(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * A value of the type of defValue (Boolean, Integer, Long, Float or String), read through the
     * application context.
     */
    public static Object getParam(String key, Object defValue) {
        // The branch is chosen by the class of defValue: getParam("n", 0) reads an int and
        // getParam("n", 0L) a long. A value stored under another type makes SharedPreferences
        // throw ClassCastException.
        SharedPreferences sp = sp(AppContextProvider.getContext());
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // Any other defValue, null included, is cast to String, so a null default gives null for a
        // missing key.
        return sp.getString(key, (String) defValue);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp(AppContextProvider.getContext()).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Values of other classes reach this String cast and throw ClassCastException; a null
            // value passed to putString removes the key.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}

/*
 * Thin wrapper over one private SharedPreferences file, named by the subclass, that gives typed
 * reads with defaults and typed writes. Each write opens its own editor and calls commit(). The
 * write is therefore synchronous, and the boolean result of commit() is dropped.
 */
package com.zenrivo.blackpearl.reader.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrivo.blackpearl.app.AppContextProvider;

public class PreferenceStore {
    private SharedPreferences prefs;

    protected PreferenceStore(String configFileName) {
        // Opened with MODE_PRIVATE, so only this app can read the file.
        prefs = AppContextProvider.getContext().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
    }

    /**
     * 读取boolean
     */
    protected boolean readBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 读取int
     */
    protected int readInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * 读取int
     */
    protected int readIntOrDefault(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * 读取String
     */
    protected String readString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 保存boolean
     */
    protected void writeBoolean(String key, Boolean value) {
        // A null Boolean is unboxed here and throws NullPointerException.
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * 保存int
     */
    protected void writeInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    /**
     * 保存String
     */
    protected void writeString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}

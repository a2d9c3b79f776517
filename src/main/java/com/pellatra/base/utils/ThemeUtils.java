package com.pellatra.base.utils;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Tells the day/night widgets which colours to use: night when the app's night mode is on.
 */
public class ThemeUtils {

    private static final ThemeUtils INSTANCE = new ThemeUtils();

    public static ThemeUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}

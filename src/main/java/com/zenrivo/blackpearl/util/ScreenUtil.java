/*
 * Changes the status bar of a given activity's window, ignoring a null activity, and reports the
 * bar's height.
 */
package com.zenrivo.blackpearl.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon shade of a screen.
 */
public class ScreenUtil {

    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * dark: dark icons on a light bar; otherwise light icons.
     */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so that other system UI flags survive; only the light
        // status bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getBarHeight(Context context) {
        // Answers 0 when the platform defines no status bar height.
        return DisplayUtils.getStatusHeight(context);
    }
}

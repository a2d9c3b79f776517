/*
 * Two helpers that work on the window's system UI flags. One makes the status bar see-through with
 * the content laid out beneath it; the other switches its icons between dark and light.
 */
package com.pellatra.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Status bar of the base screens: drawn through, with dark or light text.
 */
public class StatusBarUtils {

    public static void makeTransparent(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        // The existing flags are kept and the two layout flags added, so the content extends under
        // the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setDarkText(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // The light-status-bar flag asks for dark icons, so true sets it and false clears only
            // that bit.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

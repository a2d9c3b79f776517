package com.pellatra.base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures of the base library's views.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The height from which a list item counts as seen even when less than half of it shows: a
     * quarter of the screen.
     */
    public static int getMinItemHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 4;
    }
}

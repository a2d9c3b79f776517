/*
 * Converts density and font sizes to whole pixels and reads screen and status bar sizes; the
 * conversions without a Context use the system's display metrics, the others use the given
 * context's resources.
 */
package com.zenrivo.blackpearl.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Conversions from dp and sp to pixels, and the sizes of the screen and the status bar.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        // applyDimension returns a float and the cast truncates it: 1.5 dp at density 2.625 is
        // 3.94 and becomes 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().getDisplayMetrics());
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
            Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidthPixels(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeightPixels(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // getIdentifier answers 0 when the platform has no such dimen, which leads to a height of
        // 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Activity activity) {
        // A fresh DisplayMetrics is filled on each call, so the width and height are those of the
        // display at that moment.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}

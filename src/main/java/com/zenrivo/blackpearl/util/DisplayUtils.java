package com.zenrivo.blackpearl.util;

import android.content.res.Resources;

/**
 * TEMPORARY (core branch only): the two members the reader settings and paginator call, so that
 * they build before the util helper's full DisplayUtils lands; that one replaces this file.
 */
public class DisplayUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

package com.zenrivo.blackpearl.analytics;

import android.os.SystemClock;

import com.zenrivo.blackpearl.util.DebugLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Page views of the screens and tabs: a page's start is reported as a key page view, and its end
 * logs how long it was shown.
 */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    private final Map<String, Long> startTimes = new HashMap<>();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void onPageStart(String pageName) {
        startTimes.put(pageName, SystemClock.elapsedRealtime());
        EventTracker.getInstance().trackKeyPageView(pageName);
    }

    public void onPageEnd(String pageName) {
        Long start = startTimes.remove(pageName);
        if (start != null) {
            DebugLogger.log("page " + pageName + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}

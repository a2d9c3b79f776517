package com.pellatra.base.ui.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The page's window on the app ("JsAndroid" in its scripts). A page tells where its own
 * scrolling area lies (top and height in page pixels), so the web view keeps touches there.
 */
public class JsAndroid {

    private final Activity activity;
    private final BoyiWebWidget webWidget;
    private final int[] touchArea = new int[2];

    public JsAndroid(Activity activity, BoyiWebWidget webWidget) {
        this.activity = activity;
        this.webWidget = webWidget;
    }

    public int[] getTouchArea() {
        return touchArea;
    }

    @JavascriptInterface
    public void setTouchArea(int top, int height) {
        touchArea[0] = top;
        touchArea[1] = height;
    }
}

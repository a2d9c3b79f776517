/*
 * Configures a WebView for script-driven pages and keeps touches inside a page-defined band away
 * from ancestor views. The JsAndroid object given to setJsAndroid is exposed to page scripts and
 * supplies that band as a top and a height, which onTouchEvent maps to screen coordinates on each
 * press.
 */
package com.pellatra.base.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pellatra.base.utils.LogUtil;
import com.pellatra.base.utils.ScreenUtils;

public class BoyiWebView extends WebView {

    private JsAndroid jsAndroid;

    // screen offset of the page's top edge, added to page coordinates to compare with raw Y
    private int topOffset;

    public BoyiWebView(Context context) {
        this(context, null);
    }

    public BoyiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true consumes every long press, so WebView's own long-press handling never
        // runs.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        topOffset = ScreenUtils.getStatusBarHeight(context);
    }

    public JsAndroid getJsAndroid() {
        return jsAndroid;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (jsAndroid == null) {
            return super.onTouchEvent(event);
        }

        // Index 0 is the band's top and index 1 its height, in the same units as getScrollY(); a
        // height of 0 means there is no band, so the event gets default handling.
        int[] coordinate = jsAndroid.getTouchArea();
        if (coordinate[1] == 0) {
            return super.onTouchEvent(event);
        }

        // 获取当前y坐标
        float curRawY = event.getRawY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            int scrollY = getScrollY();
            int startY;
            int hitTop;
            int hitBottom;

            // Once scrolled past the band's bottom edge, the band is off screen, so ancestors may
            // intercept. Example: top 400, height 200, scrollY 100 and topOffset 60 give a band
            // from 360 to 560, and a press at raw Y 400 falls inside it.
            if (scrollY > coordinate[0] + coordinate[1]) {
                requestDisallowInterceptTouchEvent(false);
            } else {
                startY = coordinate[0] - scrollY;
                startY = startY + topOffset;

                hitTop = startY;
                hitBottom = hitTop + coordinate[1];

                LogUtil.i(getClass().getSimpleName(), hitTop + " - " + hitBottom + " - " + curRawY);

                if (curRawY > hitTop && curRawY < hitBottom) {      // 在点击区域内
                    requestDisallowInterceptTouchEvent(true);
                }
            }

        }

        // Every event still reaches WebView; the request only changes whether ancestors may take
        // over the rest of the gesture.
        return super.onTouchEvent(event);
    }

    public void setJsAndroid(JsAndroid jsAndroid) {
        this.jsAndroid = jsAndroid;
        // Page scripts see the object under the global name JsAndroid.
        addJavascriptInterface(jsAndroid,
                "JsAndroid");
    }
}

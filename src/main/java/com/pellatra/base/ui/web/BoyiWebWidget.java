/*
 * Puts a BoyiWebView and a horizontal progress bar in one FrameLayout inside a pull-to-refresh
 * layout, so pulling down reloads the page. The setters hand the clients, the script bridge and
 * URLs to the web view, and setProgress drives the bar from outside.
 */
package com.pellatra.base.ui.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The web pages' frame: a BoyiWebView under a thin progress bar, pulled down to reload.
 */
public class BoyiWebWidget extends SwipeRefreshLayout {

    private final BoyiWebView webView;
    private final ProgressBar progressBar;

    public BoyiWebWidget(Context context) {
        super(context);
        // The swipe layout takes one content child, so the web view and the bar share a
        // FrameLayout, and the bar, added second, draws over the top of the page.
        FrameLayout frame = new FrameLayout(context);
        webView = new BoyiWebView(context);
        frame.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches the 0 to 100 load progress a WebChromeClient reports.
        progressBar.setMax(100);
        frame.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
                // The spinner stops at once rather than when the page finishes loading.
                setRefreshing(false);
            }
        });
    }

    public void setJsAndroid(JsAndroid jsAndroid) {
        webView.setJsAndroid(jsAndroid);
    }

    /**
     * The bar shows while the page loads and goes at 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // For example, 40 shows the bar at 40 and 100 hides it.
        progressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /**
     * Disabling the swipe layout turns off the pull-to-reload gesture.
     */
    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}

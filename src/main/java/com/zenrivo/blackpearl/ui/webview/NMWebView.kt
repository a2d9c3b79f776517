/*
 * Wraps a WebView inflated from the nm_web layout inside a FrameLayout and forwards script
 * evaluation, JavaScript bridge registration, page loading, settings, hit testing and client setup
 * to that inner view. Page loads go through loadPageUrl, which also reports the URL to the Sensors
 * Data tracking helper after starting the load.
 */
package com.zenrivo.blackpearl.ui.webview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.zenrivo.blackpearl.databinding.NmWebBinding
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NMWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout during construction; every forwarding method reaches the page through
     * binding.webview.
     */
    private val binding: NmWebBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.nm_web, this, true
    )

    //执行JS脚本，API 19 及以上才支持
    fun evaluateScript(script: String, resultCallback: ValueCallback<String>) {
        // Below KITKAT the call does nothing and resultCallback is never invoked, so callers must
        // not rely on getting a result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            binding.webview.evaluateJavascript(script, resultCallback)
    }

    @JavascriptInterface
    fun addJavascriptInterface(obj: Any, interfaceName: String) {
        // The object is registered on the inner WebView under interfaceName; page scripts can
        // reach only its methods annotated with @JavascriptInterface.
        binding.webview.addJavascriptInterface(obj, interfaceName)
    }

    fun loadPageUrl(url: String) {
        val webView = binding.webview
        webView.loadUrl(url)
        // Runs after loadUrl so the tracking helper is given the same WebView and URL that were
        // just loaded.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url)
    }

    fun getHitTestResult(): WebView.HitTestResult {
        return binding.webview.hitTestResult
    }

    fun getSettings(): WebSettings {
        return binding.webview.settings
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The super call still runs, but returning false reports every key as unhandled, so the
        // event goes on to the parent or the activity.
        super.onKeyDown(keyCode, event)
        return false
    }

    /**
     * Raw screen Y of the last ACTION_UP, truncated to Int; it is written only in onTouchEvent.
     */
    private var lastTouchY = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            lastTouchY = event.rawY.toInt()
        }
        // Recording the position does not consume the event; touch handling is otherwise left to
        // FrameLayout.
        return super.onTouchEvent(event)
    }

    fun setWebChromeClient(client: WebChromeClient) {
        binding.webview.webChromeClient = client
    }

    fun setWebViewClient(client: WebViewClient) {
        binding.webview.webViewClient = client
    }
}

/*
 * Shows the privacy policy in the inherited web widget and keeps the loading and error overlays in
 * step with the page. setupViews sets the title bar's back button and title, attaches the clients
 * below and turns refresh off; setupData then loads the base URL joined with the path UrlBuilder
 * builds for /sc/system/privacy with an empty query. onNavigationBack puts the overlays back into
 * the loading state and loads the same page again.
 */
package com.pellatra.base.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pellatra.base.R;
import com.pellatra.base.network.UrlBuilder;
import com.pellatra.base.ui.AppHolder;
import com.pellatra.base.ui.web.BaseWebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NM_PrivatePolicyActivity extends BaseWebViewActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NM_PrivatePolicyActivity.class);
    }

    /**
     * A finished page hides the loading overlay, and a load error shows the error overlay; neither
     * callback touches the other overlay, which onNavigationBack resets.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            wrongLayout.setVisibility(View.VISIBLE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, and the value is passed to the widget
            // unchanged.
            webWidget.setProgress(newProgress);
        }
    };

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            NM_PrivatePolicyActivity.this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    protected void setupViews() {
        super.setupViews();

        // titleBar and webWidget are null-checked, so a layout without them leaves the title or
        // page unset instead of crashing.
        if (titleBar != null) {
            titleBar.setLeftImageResource(R.drawable.na_back_icon);
            titleBar.setLeftImageViewOnClickListener(backClickListener);
            titleBar.setMiddleText(getString(R.string.login_private_policy));
        }

        if (webWidget != null) {
            webWidget.setWebViewClient(webViewClient);
            webWidget.setWebChromeClient(webChromeClient);
            webWidget. setRefreshEnable(false);//禁用刷新
        }
    }

    private void loadPolicyPage() {
        if (webWidget != null) {
            String baseUrl = AppHolder.getBaseUrl();
            String query = "";
            String urlString = baseUrl + UrlBuilder.buildUrl("/sc/system/privacy", query);
            webWidget.loadUrl(urlString);
        }
    }

    @Override
    protected void onNavigationBack() {
        // The loading overlay is shown and the error overlay hidden before reloading, so a retry
        // starts from the loading state.
        loadingLayout.setVisibility(View.VISIBLE);
        wrongLayout.setVisibility(View.GONE);
        loadPolicyPage();
    }

    @Override
    protected void setupData() {
        loadPolicyPage();
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }
}

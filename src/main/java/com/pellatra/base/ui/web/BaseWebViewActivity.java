/*
 * Makes the screen a single BoyiWebWidget filling the content area, wired to a JsAndroid bridge
 * built from this activity and that widget; subclasses use it through webWidget.
 */
package com.pellatra.base.ui.web;

import android.widget.FrameLayout;

import com.pellatra.base.ui.NMNaviBaseActivity;

public abstract class BaseWebViewActivity extends NMNaviBaseActivity {

    protected BoyiWebWidget webWidget;

    @Override
    protected void setupViews() {
        webWidget = new BoyiWebWidget(activity);
        JsAndroid jsAndroid = new JsAndroid(this ,webWidget);
        webWidget.setJsAndroid(jsAndroid);

        webWidget.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(webWidget);
    }
}

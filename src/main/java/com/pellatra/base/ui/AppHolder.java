package com.pellatra.base.ui;

import android.content.Context;

import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.util.Constant;

/**
 * The base library's hold on the running app: its context and the server its pages come from.
 */
public class AppHolder {

    public static Context getAppContext() {
        return MyApplication.Companion.getInstance();
    }

    public static Context getApplicationContext() {
        return MyApplication.Companion.getInstance().getApplicationContext();
    }

    public static String getBaseUrl() {
        return Constant.getServerAddress();
    }
}

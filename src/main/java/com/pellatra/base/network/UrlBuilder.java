package com.pellatra.base.network;

import android.text.TextUtils;

/**
 * Joins a page path and its query string.
 */
public class UrlBuilder {

    public static String buildUrl(String path, String query) {
        return TextUtils.isEmpty(query) ? path : path + "?" + query;
    }
}

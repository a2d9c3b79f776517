/*
 * Sends app analytics events to Firebase Analytics and the Facebook App Events logger. Both
 * clients are kept in static fields and created lazily from the first Context passed to any
 * method, then reused by every later call. The generic event methods build one Bundle holding
 * content and content type plus optional keys and log the same event name and bundle to both
 * services. The checkout and subscribe methods report only to the Facebook logger.
 */
package com.zenrivo.blackpearl.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class DeepLinkUtil {

    /**
     * Shared by every method once created; later calls keep the first instance whatever Context
     * they pass.
     */
    public static FirebaseAnalytics mFirebaseAnalytics = null;

    public static AppEventsLogger logger;

    /**
     * Optional keys are added only when TextUtils.isEmpty is false, so null and "" values are
     * omitted rather than sent as empty strings.
     */
    public static void addPermanent(Context context, String event_name, String content, String content_type,
                                    String deep_link_url, String novelId, String chapterId, String money,
                                    String searchKey,String mWebView_refresh) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type);
        if (!TextUtils.isEmpty(deep_link_url)) {
            bundle.putString("deep_link_url", deep_link_url);
        }
        if (!TextUtils.isEmpty(novelId)) {
            bundle.putString("novelid", novelId);
        }
        if (!TextUtils.isEmpty(chapterId)) {
            bundle.putString("chapterid", chapterId);
        }
        if (!TextUtils.isEmpty(money)) {
            bundle.putString("money", money);
        }
        if (!TextUtils.isEmpty(money)) {
            bundle.putString("money", money);
        }
        if(!TextUtils.isEmpty(searchKey)){
            bundle.putString("searchKey",searchKey);
        }
        if(!TextUtils.isEmpty(mWebView_refresh)){
            bundle.putString("mWebView_refresh", mWebView_refresh);
        }
        mFirebaseAnalytics.logEvent(event_name, bundle);
        logger.logEvent(event_name, bundle);
    }

    /**
     * Each map entry is copied into the bundle after content and content type, so a map key
     * "content" replaces the content argument. A null map sends only those two values.
     */
    public static void addPermanents(Context context, String event_name, String content, String content_type, HashMap<String, String> map) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        mFirebaseAnalytics.logEvent(event_name, bundle);
        logger.logEvent(event_name, bundle);
    }

    /**
     * Logs a checkout event with the total as its value, then a purchase with the same bundle.
     */
    public static void logInitiateCheckoutEvent(Context context, String content, String content_id, String cotent_type, int numtype, String currency, double tatal){
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }

        Bundle bundle = new Bundle();

        bundle.putString("fb_content", content);
        bundle.putString("fb_content_id", content_id);
        bundle.putString("fb_content_type", cotent_type);
        bundle.putInt("fb_num_items", numtype);
        bundle.putInt("fb_payment_info_available", 1);
        bundle.putString("fb_currency", currency);
        bundle.putString("fb_mobile_purchase",currency);

        logger.logEvent("fb_mobile_initiated_checkout",tatal,bundle);


        BigDecimal decimal = BigDecimal.valueOf(tatal);
        // Currency.getInstance needs an ISO 4217 code, so "usd" becomes "USD". An unknown code
        // throws IllegalArgumentException after the checkout event has already been logged, and a
        // null currency throws NullPointerException at toUpperCase.
        Currency fbCurrency = Currency.getInstance(currency.toUpperCase());

        logger.logPurchase(decimal, fbCurrency, bundle);

    }

    /**
     * Only the Facebook logger receives this "Subscribe" event. Its currency fields are always
     * VND, and the total is passed as the event's value.
     */
    public static void subscribe(Context context, String order_id, String content_id, double tatal){
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }

        Bundle bundle = new Bundle();

        bundle.putString("fb_order_id", order_id);
        bundle.putString("fb_currency", "VND");
        bundle.putString("fb_mobile_purchase","VND");
        bundle.putString("fb_content_id", content_id);

        logger.logEvent("Subscribe",tatal,bundle);
    }

    /**
     * This overload takes eleven Strings after the Context, against nine for the other
     * addPermanent. It follows the same rule: content and content type are always sent, and each
     * other key only when it is non-empty.
     */
    public static void addPermanent(Context context, String event_name, String content, String content_type,
                                    String menuid, String mode,String source,String id,
                                    String item_location_id,String novelid,String chapterid) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type);
        if (!TextUtils.isEmpty(menuid)) {
            bundle.putString("menuid", menuid);
        }
        if (!TextUtils.isEmpty(mode)) {
            bundle.putString("mode", mode);
        }
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("source", source);
        }
        if (!TextUtils.isEmpty(id)) {
            bundle.putString("id", id);
        }
        if (!TextUtils.isEmpty(item_location_id)) {
            bundle.putString("item_location_id", item_location_id);
        }

        if(!TextUtils.isEmpty(novelid)){
            bundle.putString("novelid",novelid);
        }
        if(!TextUtils.isEmpty(chapterid)){
            bundle.putString("chapterid", chapterid);
        }
        mFirebaseAnalytics.logEvent(event_name, bundle);
        logger.logEvent(event_name, bundle);
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here (its play-services-ads-api part
// is not served): the SDK's entry point. Starting it completes
// at once (there is nothing to start); ad loads fail with a network error because no ad service can be reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** AdRequest.ERROR_CODE_NETWORK_ERROR of the real SDK. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** The version of this stand-in (no real SDK is present). */
    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }

    /** Reports on the main thread that the ad could not be loaded. */
    public static void failLoad(AdLoadCallback<?> loadCallback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad service can be reached from this host", ERROR_DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }
}

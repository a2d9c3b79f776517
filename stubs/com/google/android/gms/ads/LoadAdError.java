// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here (its play-services-ads-api part
// is not served): why an ad could not be loaded.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

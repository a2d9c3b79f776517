// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here (its play-services-ads-api part
// is not served): told whether an ad loaded.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here (its play-services-ads-api part
// is not served): a rewarded interstitial ad. Every load hands
// out an ad (asynchronously, as the real SDK does) that, when shown, reports the reward earned and closes.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedInterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        MobileAds.handOut(loadCallback, new RewardedInterstitialAd() {
            private FullScreenContentCallback contentCallback;

            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                contentCallback = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
                MobileAds.play(contentCallback, onUserEarnedRewardListener);
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);
}

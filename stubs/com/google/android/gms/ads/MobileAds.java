// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here (its play-services-ads-api part
// is not served): the SDK's entry point. Starting it completes
// at once (there is nothing to start); every ad load hands out an ad, which when shown plays to its end at once:
// it reports the reward earned and closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class MobileAds {

    /** The reward that the stand-in's ads grant. */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "Reward";
        }
    };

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

    /** Hands the loaded ad to the app on the main thread (asynchronously, as the real SDK does). */
    public static <AdT> void handOut(AdLoadCallback<AdT> loadCallback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    /** Shows an ad on the main thread: it is shown, the reward is earned and it closes. */
    public static void play(FullScreenContentCallback contentCallback, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
            rewardListener.onUserEarnedReward(REWARD);
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }
}

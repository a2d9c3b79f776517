/*
 * Shows one rewarded ad per request. showRewardAd asks AdRotator for the next AdProjectBean, keeps
 * it in currentBean, and, depending on type_id, loads either a rewarded or a rewarded interstitial
 * ad through Google Mobile Ads, using the bean's key as the unit id. The ad is shown as soon as it
 * loads. The listener hears load start, reward, close and failures. The rotator gets the bean
 * through showAd after dismissal, or through onShowError after a failed load, and failed loads are
 * retried. listener, currentBean and retryCount are single fields on the singleton, so a new
 * showRewardAd call replaces what the callbacks of an earlier request will read.
 */
package com.zenrivo.blackpearl.ad.reward;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.zenrivo.blackpearl.ad.data.bean.AdProjectBean;
import com.zenrivo.blackpearl.util.LogUtils;
import com.zenrivo.blackpearl.util.Toaster;

import java.util.HashMap;

/**
 * 广告Manager
 */
public class RewardAdManager {

    /**
     * Volatile so the double-checked locking never publishes a partly built manager.
     */
    private static volatile RewardAdManager instance;
    /**
     * Read when each callback fires, not captured when the callback is created, so callbacks
     * always reach the listener from the most recent showRewardAd.
     */
    private AdDialogListener listener;
    /**
     * Counts consecutive failed loads. Both ad formats share it, and only a successful load resets
     * it to 0.
     */
    private int retryCount = 0;

    private AdRotator rotator = new AdRotator(1);

    /**
     * Holds the loaded interstitial from load until dismissal, and is cleared on dismissal or on a
     * failed load.
     */
    private RewardedInterstitialAd rewardedInterstitialAd = null;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    private String rewardedUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    private String rewardedInterstitialUnitId = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";

    /**
     * The bean from the latest rotator request. Its key and type_id choose what is loaded, and it
     * is passed back to the rotator after a close or a failed load.
     */
    private AdProjectBean currentBean;
    /**
     * Holds the loaded rewarded ad from load until dismissal, and is cleared on dismissal or on a
     * failed load.
     */
    private RewardedAd rewardedAd;

    private String testRewardedUnitId = "ca-app-pub-3940256099942544/5354046379";
    private String testRewardedInterstitialUnitId = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Returns at once; all outcomes arrive later through the listener. The activity is kept by the
     * load callbacks and used to show the ad after it loads. If rotator is null, nothing is
     * requested and no listener method is called.
     */
    public void showRewardAd(final Activity activity, AdDialogListener listener) {

        this.listener = listener;
        if (rotator != null) {
            rotator.requestNextBean(new AdBeanCallback() {
                @Override
                public void onResult(boolean beans) {
                }

                @Override
                public void onBeanReady(AdProjectBean bean) {

                    currentBean = bean;

                    if (currentBean != null) {

                        LogUtils.adD("****** === " + currentBean.toString());

                        int int_value = currentBean.type_id;

                        AdRewardType.RewardAD_Type.ordinal();
                        // Type 1 loads a rewarded ad and type 2 a rewarded interstitial. Any other
                        // value only shows a toast, and no listener method is called.
                        switch (int_value) {
                            case 1:
                                //激励视频
                                loadRewardedAd(activity);
                                break;
                            case 2:
                                //插屏激励视频
                                loadRewardedInterstitial(activity);
                                break;
                            default:
                                Toaster.INSTANCE.toast("激励视频类型错误❌", false, false);
                                break;
                        }
                    } else {
                        //没有广告
                        if (RewardAdManager.this.listener != null) {
                            RewardAdManager.this.listener.onNoAd();
                        }
                    }
                }
            });
        }
    }

    /**
     * Each attempt, including a retry, calls onLoadStart. Starting from retryCount 0, failures
     * raise it to 1, 2 and then 3, and the fourth failure returns, so there are at most four
     * attempts, each reporting onLoadFailed and onShowError. Because only success resets the
     * count, the next request after four failures starts at 3 and makes a single attempt.
     */
    private void loadRewardedAd(final Activity activity) {

        if (listener != null) listener.onLoadStart();

        // Built before the load so it can be attached before show. Only dismissal clears the ad
        // and reports the bean to the rotator through showAd.
        FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                LogUtils.adD("观看广告激励视频完毕");
                rewardedAd = null;

                if (listener != null) {
                    listener.onAdClosed();
                }
                if (rotator != null) {
                    rotator.showAd(currentBean);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (listener != null) {
                    listener.onShowFailed();
                }
            }
        };

        // Uses currentBean.key as the ad unit id. This needs a non-null currentBean, which the
        // onBeanReady path ensures before calling.
        RewardedAd.load(activity,
                currentBean.key,
                new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd loadAd) {
                        LogUtils.adD("加载激励视频成功 ==== ");

                        rewardedAd = loadAd;
                        rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                        // Shows the ad right after it loads, in the activity given to
                        // showRewardAd. The reward listener fires separately from the close
                        // callback.
                        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                LogUtils.adD("激励视频 奖励回调");

                                if (listener != null) listener.onRewarded();
                            }
                        });

                        // A successful load resets the shared counter, so the next failure starts
                        // a fresh set of retries.
                        retryCount = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        LogUtils.adD("error==== " + loadAdError.getMessage() + "," + loadAdError.toString());

                        rewardedAd = null;

                        if (listener != null) {
                            listener.onLoadFailed();
                        }

                        if (rotator != null) {
                            // A raw map with a single "error" key holding the SDK's failure
                            // message.
                            HashMap errorMap = new HashMap();
                            errorMap.put("error", loadAdError.getMessage());
                            rotator.onShowError(currentBean, errorMap);
                        }

                        // Stops retrying once three retries have been made; see the trace above
                        // the method.
                        if (retryCount >= 3) return;
                        retryCount++;
                        loadRewardedAd(activity);
                    }
                });
    }

    /**
     * Mirrors loadRewardedAd for the rewarded interstitial format. It uses the same listener
     * calls, the same rotator reports, and the same shared retryCount with at most four attempts.
     */
    private void loadRewardedInterstitial(final Activity activity) {

        if (listener != null) listener.onLoadStart();

        // Only dismissal clears the interstitial and reports the bean through showAd; a show
        // failure only tells the listener.
        FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                LogUtils.adD("观看广告插页激励视频完毕");
                rewardedInterstitialAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (rotator != null) {
                    rotator.showAd(currentBean);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (listener != null) {
                    listener.onShowFailed();
                }
            }
        };

        RewardedInterstitialAd.load(activity,
                currentBean.key,
                new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        LogUtils.adD("加载插页激励视频成功 ==== ");
                        rewardedInterstitialAd = interstitialAd;

                        // The full-screen callback is attached before show so that dismissal and
                        // show failure are caught.
                        rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                        rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                LogUtils.adD("插页激励视频 奖励回调");

                                if (listener != null) listener.onRewarded();
                            }
                        });

                        // Resets the counter shared with the rewarded ad path.
                        retryCount = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        LogUtils.adD("RewardedInterstitialAd error==== " + loadAdError.getMessage() + "," + loadAdError.toString());

                        rewardedInterstitialAd = null;

                        if (listener != null) {
                            listener.onLoadFailed();
                        }

                        // Reports the failure message under key "error" for the bean that failed
                        // to load.
                        if (rotator != null) {
                            HashMap errorMap = new HashMap();
                            errorMap.put("error", loadAdError.getMessage());
                            rotator.onShowError(currentBean, errorMap);
                        }

                        // The same limit of three retries as the rewarded ad path.
                        if (retryCount >= 3) return;
                        retryCount++;
                        loadRewardedInterstitial(activity);
                    }
                });
    }
}

/*
 * Reports the stages of one rewarded ad to the caller of showRewardAd: load start, reward, close,
 * load or show failure, and no ad.
 */
package com.zenrivo.blackpearl.ad.reward;

public interface AdDialogListener {
    void onRewarded();
    void onAdClosed();
    void onShowFailed();
    void onLoadFailed();
    void onNoAd();
    void onLoadStart();
}

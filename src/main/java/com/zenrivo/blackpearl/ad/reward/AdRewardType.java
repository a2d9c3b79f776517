/*
 * Names the ad formats for type_id codes 1 and 2. RewardAdManager switches on those raw integers
 * and does not go through this enum.
 */
package com.zenrivo.blackpearl.ad.reward;

public enum AdRewardType {
    /**
     * 激励视频广告
     */
    RewardAD_Type(1),

    RewardAD_Index_Type(2);

    private final int value;

    AdRewardType(int value) {
        this.value = value;
    }
}

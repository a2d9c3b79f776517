/*
 * Receives the result of a bean request. RewardAdManager acts only in onBeanReady and treats a
 * null bean as no ad.
 */
package com.zenrivo.blackpearl.ad.reward;

import com.zenrivo.blackpearl.ad.data.bean.AdProjectBean;

public interface AdBeanCallback {
    void onResult(boolean bean);
    void onBeanReady(AdProjectBean bean);
}

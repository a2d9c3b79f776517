/*
 * Sends an analytics event through the shared tracker for only a sample of calls, decided by the
 * clock.
 */
package com.zenrivo.blackpearl.util;

import com.zenrivo.blackpearl.analytics.EventTracker;

public class NetworkFeedbackUtil {

    //按当前时间末位是否为0抽样，约保留10%的事件
    public static void sendEvent(String category, String action, long value) {
        if (("" + System.currentTimeMillis()).endsWith("0")) {
            EventTracker.getInstance().sendEvent(category, action, value);
        }
    }
}

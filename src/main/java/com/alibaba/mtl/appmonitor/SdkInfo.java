/*
 * Holds one static map of SDK properties, pre-filled in a static block with a version entry.
 * getSdkProperties calls AnalyticsCore.check first, puts the entry back if it is missing, and
 * returns the shared map itself.
 */
package com.alibaba.mtl.appmonitor;

import analytics.sdk.core.base.AnalyticsCore;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK Info of AppMonitor
 */
public class SdkInfo {

    private static final String SDK_VERSION_KEY = "sdk-version";
    private static final String SDK_VERSION_VALUE = "2.6.4.13_for_bc";

    private static final Map<String, String> sdkProperties = new HashMap<String, String>();

    static {
        sdkProperties.put(SDK_VERSION_KEY, SDK_VERSION_VALUE);
    }

    public static Map<String, String> getSdkProperties() {
        // Check
        AnalyticsCore.check();
        Map<String, String> result = sdkProperties;
        // Callers receive the shared map, so a caller that removed the entry would affect later
        // calls; this restores it before returning.
        if (!result.containsKey(SDK_VERSION_KEY)) {
            result.put(SDK_VERSION_KEY, SDK_VERSION_VALUE);
        }
        return result;
    }


}

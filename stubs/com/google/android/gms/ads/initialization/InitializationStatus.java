// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here (its play-services-ads-api part
// is not served): the state of the SDK once started.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

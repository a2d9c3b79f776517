// Stand-in for youth Banner 1.4.x (com.youth.banner.listener.OnBannerListener), which no registry here serves:
// told which page of a banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

// Stand-in for Huawei's Ads SDK (not the real SDK): banner ad listener.
package com.huawei.openalliance.ad.inter.listeners;

public interface BannerAdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdClosed();
}

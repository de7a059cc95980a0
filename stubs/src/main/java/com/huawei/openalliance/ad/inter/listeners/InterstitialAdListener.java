// Stand-in for Huawei's Ads SDK (not the real SDK): interstitial ad listener.
package com.huawei.openalliance.ad.inter.listeners;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClosed();
}

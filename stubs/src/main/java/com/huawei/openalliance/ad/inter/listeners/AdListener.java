// Stand-in for Huawei's Ads SDK (not the real SDK): splash ad listener.
package com.huawei.openalliance.ad.inter.listeners;

public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdDismissed();
}

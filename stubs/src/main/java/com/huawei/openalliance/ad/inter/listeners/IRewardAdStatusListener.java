// Stand-in for Huawei's Ads SDK (not the real SDK): status listener of a reward ad being shown.
package com.huawei.openalliance.ad.inter.listeners;

public interface IRewardAdStatusListener {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onAdError(int errorCode, int extra);

    void onRewarded();
}

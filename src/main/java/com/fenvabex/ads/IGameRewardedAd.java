/*
 * Contract for a rewarded ad: show it, report readiness, destroy it.
 */
package com.fenvabex.ads;

public interface IGameRewardedAd {

    void showRewardedAd();

    boolean isRewardedAdReady();

    void destroyRewardedAd();

    void doCacheCheck();
}

/*
 * Contract for one interstitial element; InterstitialMultipleAd hands each one the shared
 * cooldown.
 */
package com.fenvabex.ads;

public interface IGameInterstitial {

    void showInterstitial();

    void destroyInterstitial();

    boolean isInterstitialReady();

    void setCDCalculator(CDCalculator cdCalculator);

    void doCacheCheck();
}

/*
 * Contract for a banner ad: show it, hide it, destroy it, report its state and size, and share a
 * cooldown.
 */
package com.fenvabex.ads;

public interface IGameBanner {

    void showBanner(String param);

    void hideBanner();

    void destroyBanner();

    boolean isBannerShown();

    boolean isBannerReady();

    String getBannerSize();

    void setCDCalculator(CDCalculator cdCalculator);
}

/*
 * Contract for a splash ad, with only show and destroy.
 */
package com.fenvabex.ads;

public interface IGameSplashAd {

    void showSplash();

    void destroySplash();
}

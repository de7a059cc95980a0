/*
 * Callbacks from PromoteInterstitialAd when its view is added, removed or its picture tapped.
 */
package com.fenvabex.libpromo;

public interface IPromoteAdListener {

    void onShown();

    void onClose();

    void onClick();
}

package com.fenvabex.ads;

import android.content.Intent;

import com.fenvabex.ads.manager.AdManager;

/**
 * Base of the ad modules. The lifecycle hooks are called through ModuleProvider; the protected
 * ad hooks are called by the game engine through JNI.
 */
public abstract class AbstractGameAdsModule {

    public void onApplicationCreate() {
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The promote interstitial gets the first try; the monetize one shows only when the promote
     * one did not.
     */
    protected void showInterstitial(int launchType) {
        if (!isInterstitialReady()) {
            return;
        }
        if (!showPromoteInterstitial(launchType)) {
            showMonetizeInterstitial(launchType);
        }
    }

    protected abstract void showMonetizeInterstitial(int launchType);

    /**
     * Returns true when the promote interstitial was shown.
     */
    protected abstract boolean showPromoteInterstitial(int launchType);

    protected abstract boolean isInterstitialReady();

    protected abstract boolean isRewardedAdReady();

    protected abstract void showRewardedAd();

    protected abstract void showBanner(String positionName);

    protected abstract void hideBanner();

    protected abstract boolean bannerIsShown();

    protected abstract String getBannerSize();

    /**
     * Hides the banner while it is still enabled, then switches banner, interstitial and splash
     * ads off. The switches are kept, so they also hold for the next start.
     */
    protected void removeAllAds() {
        hideBanner();
        AdManager.get().setEnableBannerAd(false);
        AdManager.get().setEnableInterstitialAd(false);
        AdManager.get().setEnableSplashAd(false);
    }
}

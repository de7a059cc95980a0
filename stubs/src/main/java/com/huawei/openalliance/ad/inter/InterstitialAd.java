// Stand-in for Huawei's Ads SDK (not the real SDK): video interstitial loaded from StandInAdService; show() plays it through and closes.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

public class InterstitialAd {
    private String adId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAdService.hasAds(adId)) {
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else if (listener != null) {
                    listener.onAdFailed(StandInAdService.errorCode(adId));
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed in this stub: a loaded ad only clears loaded and posts onAdClosed,
     * whereas the Ads SDK opens the ad full screen first.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}

/*
 * Loads a platform video interstitial on demand and shows it as soon as it loads. Each
 * showInterstitial call builds a new InterstitialAd with its listener and starts a load.
 * onAdLoaded shows it, and onAdClosed refreshes the cooldown calculator if one was set. Failures
 * are only logged, so nothing is shown and the cooldown is not refreshed.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.InterstitialAd;
import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameInterstitial;
import com.fenvabex.utils.LogUtils;

public class HWGameVideoInterAd implements IGameInterstitial {
    private Activity mActivity;
    private String mPosId;
    private InterstitialAd mInterstitialAd;
    private CDCalculator mCdCalculator;

    public HWGameVideoInterAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    /**
     * Checks the position id on every call and replaces any earlier instance with a new one.
     */
    private void createVideoInter(){
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            return;
        }
        HiAd.getInstance(mActivity).enableUserInfo(true);
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdId(mPosId);
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.D("Video Inter Is OnAdLoaded");
                // If destroyInterstitial cleared the field before the load finished, nothing is
                // shown.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                LogUtils.E("Video Inter Is OnAdFailed" + errorCode);
            }

            @Override
            public void onAdClosed() {
                LogUtils.D("Video Inter Is OnAdClosed");
                if (mCdCalculator != null) {
                    mCdCalculator.refreshOnPlayFinish();
                }
            }
        });

        mInterstitialAd.loadAd();
    }

    @Override
    public void showInterstitial() {
        createVideoInter();
    }

    @Override
    public void destroyInterstitial() {
        // Only drops the reference; a load already running can no longer show through it.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public boolean isInterstitialReady() {
        // Returns true whatever the state, because loading happens at show time.
        return true;
    }

    @Override
    public void setCDCalculator(CDCalculator interCDCalculator) {
        this.mCdCalculator = interCDCalculator;
    }

    @Override
    public void doCacheCheck() {

    }
}

/*
 * Keeps a reward ad preloaded and plays it on request. onCreate builds the loader and starts the
 * first load. onAdsLoaded stores the latest ad and its flags, and onAdFailed enters a short retry
 * path. showRewardedAd plays the stored ad, and onAdShown at once preloads the next one. Playback
 * callbacks are forwarded as message codes through eventListener, where isClose makes CLOSE go out
 * once per showing, even though both onAdCompleted and onAdClosed send it.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.os.Handler;

import com.huawei.openalliance.ad.inter.IRewardAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.fenvabex.ads.IGameRewardedAd;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.NetworkUtils;
import com.fenvabex.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import wj.utils.WJUtils;

public class HWGameRewardAd implements IGameRewardedAd, RewardAdListener, IRewardAdStatusListener {

    private Activity mActivity;
    private String mPosId;
    private IRewardAdLoader rewardAdLoader;
    private IRewardAd iRewardAd;
    /**
     * The first four are copied from the last loaded ad. isClose is cleared when an ad is shown
     * and set after CLOSE is sent.
     */
    private boolean isLoaded, isExpired, isValid, hasShown, isClose;
    /**
     * Failure retry state. The first failure shows a toast when online and reloads after 1000 ms.
     * A second failure in a row resets the count to 1 and stops; a loaded ad resets it too.
     */
    private int retryCount = 1;
    /**
     * Created in the constructor, so it posts retries to the Looper of the constructing thread.
     */
    private Handler mHandler;

    public HWGameRewardAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
        mHandler = new Handler();
    }

    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            return;
        }
        // This object receives both the load results and, through show, the playback events.
        rewardAdLoader = new RewardAdLoader(mActivity, new String[]{mPosId});
        rewardAdLoader.setListener(this);
        load();
    }

    @Override
    public void onAdsLoaded(Map<String, List<IRewardAd>> map) {
        LogUtils.D("Reward OnAdsLoaded, Ad.Size:" + map.size());
        // Set only when a list holds an ad. The last ad in the map becomes the one shown.
        isLoaded = false;
        for (String posId : map.keySet()) {
            List<IRewardAd> rewardAdList = map.get(posId);
            if (rewardAdList != null && !rewardAdList.isEmpty()) {
                for (IRewardAd ad : rewardAdList) {
                    isLoaded = true;
                    retryCount = 1;
                    iRewardAd = ad;
                    isExpired = ad.isExpired();
                    isValid = ad.isValid();
                    hasShown = ad.hasShown();
                }
            }
        }
    }

    /**
     * Left empty; the reward is reported from onAdCompleted instead.
     */
    @Override
    public void onRewarded() {
    }

    @Override
    public void onAdFailed(int errorCode) {
        LogUtils.E("Reward OnAdFailed:" + errorCode);
        isLoaded = false;
        retryLoadReward();
    }

    /**
     * Does nothing before onCreate has built the loader or after destroyRewardedAd has cleared it.
     */
    private void load() {
        if (rewardAdLoader != null) {
            rewardAdLoader.loadAds(4, HWGameOthers.testOrFormal);
        }
    }

    @Override
    public void onAdShown() {
        LogUtils.D("Reward OnAdShown");
        isClose = false;
        eventListener("START");
        eventListener("EXPOSURE");
        // Starts the next load as soon as this ad starts showing, so a later onAdsLoaded replaces
        // iRewardAd.
        load();
    }

    @Override
    public void onAdClicked() {
        eventListener("CLICK");
    }

    @Override
    public void onAdCompleted() {
        LogUtils.D("Reward OnAdCompleted");
        eventListener("REWARDED");
        eventListener("CLOSE");
    }

    @Override
    public void onAdClosed() {
        LogUtils.D("Reward OnAdClosed");
        eventListener("CLOSE");
    }

    @Override
    public void onAdError(int errorCode, int rewardCode) {
        LogUtils.E("Reward Play OnAdError:" + errorCode + "|" + rewardCode);
        // Only clears the ready flag; no reload or retry follows.
        isLoaded = false;
    }

    private void retryLoadReward() {
        // The toast appears only on the first failure of a run, and only when online.
        if (retryCount == 1 && NetworkUtils.isInternetConnected()) {
            ToastUtils.show("\u6682\u65e0\u5e7f\u544a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5.");
        }
        if (retryCount >= 2) {
            retryCount = 1;
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, retryCount * 1000L);
        retryCount++;
    }

    private void onDestroy() {
        if (rewardAdLoader != null) {
            rewardAdLoader = null;
        }
    }

    @Override
    public void showRewardedAd() {
        // Before any ad has loaded, isValid is false, so this call starts a load instead of
        // showing.
        if (isExpired || !isValid) {
            load();
            return;
        }
        // hasShown is the value copied at load time, so an ad already shown when it loaded is not
        // played.
        if (!hasShown) {
            if (iRewardAd != null) {
                iRewardAd.show(mActivity, this);
            }
        }
    }

    @Override
    public boolean isRewardedAdReady() {
        return isLoaded;
    }

    @Override
    public void destroyRewardedAd() {
        onDestroy();
    }

    @Override
    public void doCacheCheck() {

    }

    /**
     * EXPOSURE, sent from onAdShown, matches no case and sends nothing; the others send fixed
     * codes with argument "3".
     */
    private void eventListener(String status) {
        switch (status) {
            case "START":
                WJUtils.sendMessageToCpp(54, "3");
                break;
            case "REWARDED":
                WJUtils.sendMessageToCpp(53, "3");
                break;
            case "CLOSE":
                if (!isClose) {
                    WJUtils.sendMessageToCpp(55, "3");
                    isClose = true;
                }
                break;
            case "CLICK":
                WJUtils.sendMessageToCpp(122, "3");
                break;
        }
    }
}

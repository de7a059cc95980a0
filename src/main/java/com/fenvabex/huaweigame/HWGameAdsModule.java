/*
 * Connects the HMS ad and game-service SDKs to the shared game ad module lifecycle. On application
 * creation it turns on ad SDK logging and registers the application. On activity creation it
 * starts the game service and login, then builds the interstitial, banner, rewarded and
 * promotional ads, in that order. The base class drives the protected show, hide and readiness
 * hooks, which use the ad objects built in onActivityCreate and so need that step to have run.
 * Interstitial requests are split between a promotional ad, shown on a fixed exposure cadence, and
 * monetized ads grouped in an InterstitialMultipleAd under type keys.
 */
package com.fenvabex.huaweigame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.jos.JosApps;
import com.huawei.openalliance.ad.inter.HiAd;
import com.fenvabex.MyApplication;
import com.fenvabex.ads.AbstractGameAdsModule;
import com.fenvabex.ads.InterstitialMultipleAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.InterstitialRulesBean;
import com.fenvabex.ads.manager.RewardedAdRulesBean;
import com.fenvabex.huaweigamead.ads.HWGameGenBanAd;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.huaweigamead.ads.HWGameNativeInterAd;
import com.fenvabex.huaweigamead.ads.HWGameRewardAd;
import com.fenvabex.huaweigamead.ads.HWGameVideoInterAd;
import com.fenvabex.huaweigamead.support.HmsGameManager;
import com.fenvabex.libpromo.IPromoteAdListener;
import com.fenvabex.libpromo.PromoteInterstitialAd;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.AdsEventRecord;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ToastUtils;

import wj.utils.WJUtils;

public class HWGameAdsModule extends AbstractGameAdsModule {

    private Activity mActivity;


    private HWGameGenBanAd mHwGenBanAd;
    private InterstitialMultipleAd interstitialMultipleAd;
    /**
     * Promotional interstitial, created last in onActivityCreate and reloaded from
     * showPromoteInterstitial whenever it is due but not yet loaded.
     */
    private PromoteInterstitialAd mPromoteInterstitialAd;
    private HWGameRewardAd mHwRewardAd;

    /**
     * Copied from the effective interstitial rules in setInterParameter and used as the divisor of
     * the promotional cadence check.
     */
    private int promoShowTime;
    /**
     * These three values are read from the same rules and passed only to the native interstitial
     * constructor.
     */
    private int interCloseButtonCountDown;
    private int interCloseButtonShowDelay;
    private int interCloseButtonScale;

    /**
     * 华为游戏管理
     */
    private HmsGameManager hmsGameManager;

    public HWGameAdsModule() {
        LogUtils.D("Welcome To HWGameAdsModule.");
    }

    @Override
    public void onApplicationCreate() {
        super.onApplicationCreate();

        MyApplication myApplication = ModuleProvider.get().getApplication();
        // The ad SDK is set up from the application context with logging enabled at INFO level,
        // before any activity builds ad objects.
        HiAd.getInstance(myApplication.getApplicationContext()).initLog(true, Log.INFO);
        HuaweiMobileServicesUtil.setApplication(myApplication);
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();

        // Stored first because every init step below passes this activity to an SDK or ad
        // constructor.
        mActivity = ModuleProvider.get().getActivity();


        initGameManager();

        setInterParameter();
        setBannerParameter();
        setRewardParameter();


        initPromo();
    }

    private void initPromo() {

        mPromoteInterstitialAd = new PromoteInterstitialAd(mActivity);
        // Click-close is set and loading starts before the listener is attached; each callback
        // forwards a message code with the argument "2" to the native side.
        mPromoteInterstitialAd.setClickClose(true);

        mPromoteInterstitialAd.loadAd();
        mPromoteInterstitialAd.setPromoteAdListener(new IPromoteAdListener() {

            @Override
            public void onShown() {

                // 推广插屏展示
                WJUtils.sendMessageToCppOnlyUnity(119, "2");


            }

            @Override
            public void onClose() {

                // 推广插屏关闭
                WJUtils.sendMessageToCppOnlyUnity(120, "2");

            }

            @Override
            public void onClick() {

                // 推广插屏点击
                WJUtils.sendMessageToCppOnlyUnity(122, "2");

            }
        });
    }

    private void setRewardParameter() {
        RewardedAdRulesBean rewardedAdRulesBean = new RewardedAdRulesBean();
        // Only registered as a default; the flag kept in enableRewardImmediately is read back from
        // AdManager's effective rules, so other configured rules can replace this false value.
        rewardedAdRulesBean.setEnableRewardImmediately(false);

        AdManager.get().setDefaultRewardedAdRules(rewardedAdRulesBean);
        enableRewardImmediately = AdManager.get().getRewardedAdRules().isEnableRewardImmediately();

        mHwRewardAd = new HWGameRewardAd(mActivity, HWGameIds.REWARD_VIDEO);
        mHwRewardAd.onCreate();
    }

    private void setBannerParameter() {
        mHwGenBanAd = new HWGameGenBanAd(mActivity, HWGameIds.GEN_BANNER);
        mHwGenBanAd.onCreate();
    }

    private void setInterParameter() {

        InterstitialRulesBean interstitialRulesBean = new InterstitialRulesBean();
        interstitialRulesBean.setInterCountdown(0); // 广告倒计时
        interstitialRulesBean.setInterCloseButtonShowDelay(0); // 关闭按钮显示延时
        interstitialRulesBean.setInterShowInterval(30);  // 广告时间间隔
        interstitialRulesBean.setPromoteAdShowTime(6);// 推广插屏广告展示频率
        interstitialRulesBean.setInterCloseButtonScale(100); // 插屏关闭按钮显示大小
        // The priority tokens must match the keys passed to addAdElement below, or the multiple-ad
        // container has no element for that type.
        interstitialRulesBean.setInterPriority("NATIVE" + "|" + "SDK_VIDEO");// 插屏广告类型优先级
        interstitialRulesBean.setInterRulesType("pri"); // 策略取值，"pri"：用优先级策略展示广告

        // 优先级策略，插屏空位值
        interstitialRulesBean.setInterVacancyValue(6);

        // 概率策略，原生插屏广告的概率
        interstitialRulesBean.setNativeInterProbabilityValue(15);
        // 概率策略，视频插屏广告的概率
        interstitialRulesBean.setVideoInterProbabilityValue(15);

        AdManager.get().setDefaultInterstitialRules(interstitialRulesBean);
        // The effective rules are read back instead of using the local bean; if they are null, the
        // four int fields keep their default of 0.
        InterstitialRulesBean interstitialRules = AdManager.get().getInterstitialRules();

        if (null != interstitialRules) {
            interCloseButtonCountDown = interstitialRules.getInterCountdown();
            interCloseButtonShowDelay = interstitialRules.getInterCloseButtonShowDelay();
            interCloseButtonScale = interstitialRules.getInterCloseButtonScale();
            promoShowTime = interstitialRules.getPromoteAdShowTime();
        }

        HWGameNativeInterAd nativeInterAd = new HWGameNativeInterAd(mActivity, HWGameIds.NAT_INTER, interCloseButtonCountDown, interCloseButtonShowDelay, interCloseButtonScale);
        nativeInterAd.onCreate();

        HWGameVideoInterAd videoInterAd = new HWGameVideoInterAd(mActivity, HWGameIds.VIDEO_INTER);

        // Both interstitial types are registered under the same names used in the priority string.
        interstitialMultipleAd = new InterstitialMultipleAd();
        interstitialMultipleAd.addAdElement("NATIVE", nativeInterAd);
        interstitialMultipleAd.addAdElement("SDK_VIDEO", videoInterAd);

    }

    private void initGameManager() {
        // The game client is initialised before the manager checks for updates and starts login.
        JosApps.getJosAppsClient(mActivity).init();
        hmsGameManager = new HmsGameManager(mActivity);
        hmsGameManager.checkUpdate();
        hmsGameManager.gameLogin();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // The null check covers a resume that arrives before onActivityCreate has built the
        // manager.
        if (null != hmsGameManager)
            hmsGameManager.showFloatWindow();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (null != hmsGameManager)
            hmsGameManager.hideFloatWindow();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        interstitialMultipleAd.destroyInterstitial();
        mHwGenBanAd.destroyBanner();
        mHwRewardAd.destroyRewardedAd();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断登录请求是否从游戏发起。
        if (requestCode == 1001) {
            LogUtils.D("game start login page..");
        } else if (requestCode == 1002) {
            LogUtils.D("game start certification page..");
        }
    }


    @Override
    protected void showInterstitial(int launchType) {

        // 进入后台不播放
        if (launchType == 2) {
            LogUtils.D("Game To Background Not Play Inter For Domestic.");
            return;
        }

        super.showInterstitial(launchType);
        // The exposure count is raised after each accepted request and feeds the cadence check in
        // showPromoteInterstitial.
        AdsEventRecord.get().recordAdExposureCount("interstitial");


    }

    /**
     * 展示商业化插屏
     */
    @Override
    protected void showMonetizeInterstitial(int launchType) {

        if (!AdManager.get().isEnableInterstitialAd()) {
            LogUtils.W("Ads Is Close");
            return;
        }

        LogUtils.D("Inter Is Show.");
        interstitialMultipleAd.showInterstitial();


    }

    @Override
    protected boolean showPromoteInterstitial(int launchType) {

        // With promoShowTime 6, a stored count of 5 gives (5+1) % 6 == 0, so the promo is due;
        // counts 0 to 4 are not. If it is due but not loaded, a reload starts and the method
        // returns false.
        if ((AdsEventRecord.get().getAdExposureCount("interstitial") + 1) % promoShowTime == 0) {
            if (mPromoteInterstitialAd.isLoaded()) {
                LogUtils.D("Show Promo Ad");
                mPromoteInterstitialAd.show();
                return true;
            } else {
                mPromoteInterstitialAd.loadAd();
            }
        }

        LogUtils.W("Promo Inter Not Time Show");
        return false;
    }

    @Override
    protected boolean isInterstitialReady() {
        // Always true; whether a single interstitial can actually play is left to
        // InterstitialMultipleAd.
        return true;
    }


    @Override
    protected boolean isRewardedAdReady() {

        // Readiness here reflects only the global rewarded-ad switch, not whether mHwRewardAd has
        // loaded.
        if (!AdManager.get().isEnableRewardedAd()) {
            LogUtils.W("Ads Is Close");
            return false;
        }

        return true;
    }

    private boolean enableRewardImmediately;
    private long lastClickTime = 0;

    @Override
    protected void showRewardedAd() {

        // Calls within 1000 ms of the last accepted call are dropped; lastClickTime starts at 0,
        // so the first call always passes.
        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
            return;
        }

        LogUtils.D("Prevent malicious clicks :" + (System.currentTimeMillis() - lastClickTime));
        lastClickTime = System.currentTimeMillis();

        // When enabled, three message codes are sent to the native side without playing any ad.
        if (enableRewardImmediately) {
            WJUtils.sendMessageToCpp(54, "3");
            WJUtils.sendMessageToCpp(53, "3");
            WJUtils.sendMessageToCpp(55, "3");
        } else {

            if (!AdManager.get().isEnableRewardedAd()) {
                LogUtils.W("Ads Is Close");
                return;
            }

            // If the rewarded ad has not loaded, the user only sees a toast and nothing is retried
            // here.
            if (mHwRewardAd.isRewardedAdReady()) {
                mHwRewardAd.showRewardedAd();
            } else
                ToastUtils.show("暂无广告，请稍后再试.");
        }
    }

    @Override
    protected void showBanner(String positionName) {

        // Both show and hide return early when banner ads are disabled, so a visible banner is not
        // hidden through this path in that state.
        if (!AdManager.get().isEnableBannerAd()) {
            LogUtils.W("Ads Is Close");
            return;
        }

        mHwGenBanAd.showBanner(positionName);
    }

    @Override
    protected void hideBanner() {

        if (!AdManager.get().isEnableBannerAd()) {
            LogUtils.W("Ads Is Close");
            return;
        }

        mHwGenBanAd.hideBanner();
    }

    @Override
    protected boolean bannerIsShown() {
        return mHwGenBanAd.isBannerShown();
    }

    @Override
    protected String getBannerSize() {
        return mHwGenBanAd.getBannerSize();
    }

    @Override
    protected void removeAllAds() {
        // Only delegates to the base class; no Huawei ad object is released here, unlike
        // onActivityDestroy.
        super.removeAllAds();

    }


}

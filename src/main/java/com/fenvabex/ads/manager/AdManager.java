package com.fenvabex.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvabex.modules.ModuleProvider;

/**
 * Holds the ad rules in effect and the ad switches. The switches are on until switched off and
 * are kept in the application's SharedPreferences, so they last into the next start.
 */
public class AdManager {

    private static final String PREFS_NAME = "ad_manager";
    private static final String KEY_SPLASH = "enable_splash_ad";
    private static final String KEY_BANNER = "enable_banner_ad";
    private static final String KEY_INTERSTITIAL = "enable_interstitial_ad";
    private static final String KEY_REWARDED = "enable_rewarded_ad";

    private static AdManager sInstance;

    private InterstitialRulesBean interstitialRules;
    private RewardedAdRulesBean rewardedAdRules;

    private AdManager() {
    }

    public static AdManager get() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void setDefaultInterstitialRules(InterstitialRulesBean rules) {
        interstitialRules = rules;
    }

    /**
     * The rules in effect: the defaults, as the same object.
     */
    public InterstitialRulesBean getInterstitialRules() {
        return interstitialRules;
    }

    public void setDefaultRewardedAdRules(RewardedAdRulesBean rules) {
        rewardedAdRules = rules;
    }

    public RewardedAdRulesBean getRewardedAdRules() {
        return rewardedAdRules;
    }

    public boolean isEnableSplashAd() {
        return getPreferences().getBoolean(KEY_SPLASH, true);
    }

    public void setEnableSplashAd(boolean enable) {
        getPreferences().edit().putBoolean(KEY_SPLASH, enable).apply();
    }

    public boolean isEnableBannerAd() {
        return getPreferences().getBoolean(KEY_BANNER, true);
    }

    public void setEnableBannerAd(boolean enable) {
        getPreferences().edit().putBoolean(KEY_BANNER, enable).apply();
    }

    public boolean isEnableInterstitialAd() {
        return getPreferences().getBoolean(KEY_INTERSTITIAL, true);
    }

    public void setEnableInterstitialAd(boolean enable) {
        getPreferences().edit().putBoolean(KEY_INTERSTITIAL, enable).apply();
    }

    public boolean isEnableRewardedAd() {
        return getPreferences().getBoolean(KEY_REWARDED, true);
    }

    /**
     * Fetched from the current application each time, never cached.
     */
    private SharedPreferences getPreferences() {
        return ModuleProvider.get().getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

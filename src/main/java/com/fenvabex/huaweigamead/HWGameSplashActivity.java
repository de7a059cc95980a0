/*
 * Shows a Huawei splash ad when ads are enabled, then hands off to the game's main activity
 * through GameUtils.startAppActivity and finishes. onCreate either goes straight to next() or
 * builds an HWGameGenSplashAd, which can also launch the game by itself. The hasPause flag lets
 * next() run once per visible period: onStop sets it so nothing launches while stopped, and
 * onRestart clears it and proceeds, so coming back to this screen always moves on.
 */
package com.fenvabex.huaweigamead;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.huaweigamead.ads.HWGameGenSplashAd;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.utils.ActivityUtils;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;

/**
 * @Description 开屏页Activity
 */
public class HWGameSplashActivity extends Activity {

    private HWGameGenSplashAd hwSplashAd;
    private boolean hasPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view starts as an empty FrameLayout; the splash ad adds its own view later.
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        ActivityUtils.hideNavigationBar(this);
        HiAd.getInstance(this).enableUserInfo(true);
        if (!AdManager.get().isEnableSplashAd()) {
            LogUtils.W("Ads Is Close");
            next();
            return;
        }

        createSdkSplash();
    }

    private void next(){
        if (!this.hasPause) {
            this.hasPause = true;
            GameUtils.startAppActivity(this);
            this.finish();
        }
    }

    @Override
    protected void onStop() {
        if (this.hwSplashAd != null) {
            this.hwSplashAd.onStop();
        }
        this.hasPause = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.hasPause = false;
        this.next();
    }

    private void createSdkSplash() {
        this.hwSplashAd = new HWGameGenSplashAd(this, HWGameIds.GEN_SPLASH);
        this.hwSplashAd.onCreate();
    }

    /**
     * isInMultiWindowMode exists only from API 24, so the version check comes first and
     * short-circuits on older devices.
     */
    private boolean isMultiWin() {
        return Build.VERSION.SDK_INT >= 24 && this.isInMultiWindowMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(isMultiWin()){
            this.next();
        }
    }
}

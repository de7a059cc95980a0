package com.fenvabex.huaweigame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvabex.AppActivity;
import com.fenvabex.huaweigamead.HWGameSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import wj.utils.WJUtils;

/**
 * The start: the app from its manifest, its launcher splash, the game it opens, and the engine's
 * calls on the module, printing the module's log and what the engine receives.
 * Run with: mvn -q test -Dtest=StartExample
 */
public class StartExample extends GameTestBase {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        fillSlots();

        ActivityController<HWGameSplashActivity> splash = Robolectric.buildActivity(HWGameSplashActivity.class).setup();
        idle(3500);
        Intent game = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("Splash opened: " + game.getComponent().getClassName());

        ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class, game).setup();
        idleUntil(() -> logged("Promo Ad Loaded."));
        System.out.println("Game opened the sign-in screen, request "
                + shadowOf(activity.get()).getNextStartedActivityForResult().requestCode);

        HWGameAdsModule module = module();
        module.showBanner("bottom");
        idle(100);
        System.out.println("Banner shown: " + module.bannerIsShown() + " " + module.getBannerSize());
        module.showInterstitial(0);
        idleUntil(() -> WJUtils.getMessages().contains("119:2"));
        System.out.println("Rewarded ready: " + module.isRewardedAdReady());
        module.showRewardedAd();
        idle(100);
        activity.pause().stop().destroy();
        System.out.println("Engine received: " + WJUtils.getMessages());
    }
}

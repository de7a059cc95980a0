/*
 * Covers every path by which the launcher splash starts AppActivity and finishes itself.
 * assertOpensGame reads the next started intent, which is null while the splash is still waiting.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvabex.AppActivity;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.huaweigamead.HWGameSplashActivity;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.huawei.openalliance.ad.StandInAdService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launcher splash and every way it opens the game. */
public class SplashTest extends GameTestBase {

    private static ActivityController<HWGameSplashActivity> launch() {
        return Robolectric.buildActivity(HWGameSplashActivity.class).setup();
    }

    private static void assertOpensGame(HWGameSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void splashAdOpensTheGameWhenDismissed() {
        fillSlots();
        HWGameSplashActivity splash = launch().get();
        // With ads filled, nothing has opened after 1000 ms of looper time, and the game has
        // opened by 3500 ms.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2500);
        assertOpensGame(splash);
    }

    @Test
    public void gameOpensAtOnceWithSplashAdsOffOrNoAd() {
        fillSlots();
        // With splash ads turned off, or with an empty ad service, the game opens during setup()
        // with no idling at all.
        AdManager.get().setEnableSplashAd(false);
        assertOpensGame(launch().get());

        AdManager.get().setEnableSplashAd(true);
        StandInAdService.clear();
        assertOpensGame(launch().get());
    }

    @Test
    public void gameOpensAtTheTimeoutWhenTheAdNeverEnds() {
        fillSlots();
        // The error is put in only after create(), and the test then expects the game to open at
        // the timeout.
        ActivityController<HWGameSplashActivity> controller = Robolectric.buildActivity(HWGameSplashActivity.class).create();
        StandInAdService.putError(HWGameIds.GEN_SPLASH, 3);
        HWGameSplashActivity splash = controller.start().resume().visible().windowFocusChanged(true).get();
        // The timeout falls between 9900 and 10100 ms of looper time.
        idle(9900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertOpensGame(splash);
    }

    @Test
    public void multiWindowAndComingBackOpenTheGame() {
        fillSlots();
        ActivityController<HWGameSplashActivity> controller = launch();
        // Switching to multi-window mode, followed by the configuration change, opens the game at
        // once.
        shadowOf(controller.get()).setInMultiWindowMode(true);
        controller.get().onConfigurationChanged(controller.get().getResources().getConfiguration());
        assertOpensGame(controller.get());

        controller = launch();
        // Pausing and stopping the splash does not open the game. Coming back through restart
        // does.
        controller.pause().stop();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart();
        assertOpensGame(controller.get());
    }
}

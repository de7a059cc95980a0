/*
 * Checks that removeAllAds() hides a banner that is showing and keeps later banners and
 * interstitials off, with nothing sent to the engine. It also checks that a new splash then opens
 * the game without loading a splash ad, and that the rewarded video still plays and reports its
 * three messages.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenvabex.AppActivity;
import com.fenvabex.huaweigamead.HWGameSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import wj.utils.WJUtils;

/** removeAllAds(), once the game's ads are bought off. */
public class RemoveAdsTest extends GameTestBase {

    @Test
    public void removedAdsStayOffIntoTheNextStartButRewardsRemain() {
        fillSlots();
        startGame();
        module().showBanner("top");
        idle(100);
        assertTrue(module().bannerIsShown());

        module().removeAllAds();
        assertFalse(module().bannerIsShown());
        module().showBanner("top");
        module().showInterstitial(0);
        // The 3000 ms idle gives any banner or interstitial time to appear, so the checks below
        // show that none did.
        idle(3000);
        assertFalse(module().bannerIsShown());
        assertTrue(WJUtils.getMessages().isEmpty());
        assertTrue(logged("Ads Is Close"));

        // the next start: the splash opens the game at once, with no splash ad
        HWGameSplashActivity splash = Robolectric.buildActivity(HWGameSplashActivity.class).setup().get();
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(logged("Gen Splash OnAdLoaded:"));

        // Rewards are not part of the removal, so the engine still gets the full rewarded
        // sequence.
        module().showRewardedAd();
        idle(100);
        assertEquals(Arrays.asList("54:3", "53:3", "55:3"), WJUtils.getMessages());
    }
}

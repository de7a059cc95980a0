/*
 * Covers the rewarded video: the three messages it reports, the one-second tap guard, the failure
 * toast and the single retry. The base setup empties the ad service, so tests that skip fillSlots
 * start with a rewarded load that fails.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.huawei.openalliance.ad.StandInAdService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import wj.utils.WJUtils;

/** The rewarded video: its reports, the tap guard, the toast and the one retry. */
public class RewardedTest extends GameTestBase {

    /**
     * The toast text the module is expected to show when a rewarded load fails.
     */
    private static final String NO_AD = "暂无广告，请稍后再试.";

    @Test
    public void rewardedVideoPlaysThroughAndTapsWithinASecondAreDropped() throws InterruptedException {
        fillSlots();
        startGame();
        idle(100);
        assertTrue(module().isRewardedAdReady());

        module().showRewardedAd();
        idle(100);
        assertEquals(Arrays.asList("54:3", "53:3", "55:3"), WJUtils.getMessages());
        // This second call comes within the same wall-clock second, so it is dropped and the count
        // stays at 3.
        module().showRewardedAd();
        idle(100);
        assertEquals(3, WJUtils.getMessages().size());
        Thread.sleep(1000); // the guard reads the wall clock
        module().showRewardedAd();
        idle(100);
        assertEquals(6, WJUtils.getMessages().size());
    }

    @Test
    public void failedLoadShowsTheToastAndRetriesOnce() {
        startGame();
        // There is no ad at game start, so the first load fails and the toast appears within 100
        // ms.
        idle(100);
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());

        // the one retry, a second later, finds the ad
        StandInAdService.putAds(HWGameIds.REWARD_VIDEO, new StandInAdService.Ad("Princess", "Game", "2", PICTURE));
        // The retry runs about 1000 ms of looper time after the failure and now finds the ad.
        // Showing it then raises no toast and starts the message sequence with "54:3".
        idle(1000);
        ShadowToast.reset();
        module().showRewardedAd();
        idle(100);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("54:3", WJUtils.getMessages().get(0));
    }

    @Test
    public void aFailureAfterARecoveredLoadGetsItsToastAndRetryAgain() {
        startGame();
        idle(100);
        StandInAdService.putAds(HWGameIds.REWARD_VIDEO, new StandInAdService.Ad("Princess", "Game", "2", PICTURE));
        idle(1000);
        // the load of the next ad, started as this one shows, fails
        StandInAdService.putError(HWGameIds.REWARD_VIDEO, StandInAdService.NO_FILL);
        ShadowToast.reset();
        module().showRewardedAd();
        idle(100);
        assertEquals("54:3", WJUtils.getMessages().get(0));
        // The reload started by the show fails, and that failure again gets the toast, even though
        // an earlier retry had already succeeded.
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSecondRetryAfterTheRetryFails() {
        startGame();
        // The first 1100 ms cover both the failed first load and its single retry, which also
        // fails. The ad put in afterwards is never fetched, even after 5000 ms more.
        idle(1100);
        StandInAdService.putAds(HWGameIds.REWARD_VIDEO, new StandInAdService.Ad("Princess", "Game", "2", PICTURE));
        idle(5000);
        module().showRewardedAd();
        assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), WJUtils.getMessages());
    }
}

/*
 * Drives interstitials two ways. The first three tests go through a started game and the module,
 * and check the engine messages in WJUtils and the views left on screen. The last two build an
 * InterstitialMultipleAd by hand, add recording Element objects, and install rules through
 * rules(). The Element callbacks fill the shared `shown` list, so the assertions read it in call
 * order. Vacancy 0 lets a turn through and vacancy 100 keeps the regular interstitial off, as the
 * tests here show.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.AppActivity;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameInterstitial;
import com.fenvabex.ads.InterstitialMultipleAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.InterstitialRulesBean;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.utils.AdsUtils;
import com.huawei.openalliance.ad.StandInAdService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wj.utils.WJUtils;

/** The module's interstitial turns, the promo's every 6th turn, and InterstitialMultipleAd's rules. */
public class InterstitialTest extends GameTestBase {

    /**
     * Holds each shown key and each "destroyed <key>" in call order. JUnit builds a new test
     * instance for every test method, so each test starts with this list empty.
     */
    private final List<String> shown = new ArrayList<>();

    /** An element that records its turns; the game's own elements are always ready. */
    private class Element implements IGameInterstitial {
        final String key;
        /**
         * The priority test sets this to false so that InterstitialMultipleAd passes over this
         * element and tries the next one in the priority order.
         */
        boolean ready = true;
        /**
         * Holds whatever CDCalculator InterstitialMultipleAd hands over, so the test can start the
         * cooldown itself with refreshOnPlayFinish.
         */
        CDCalculator calculator;

        Element(String key) {
            this.key = key;
        }

        @Override public void showInterstitial() { shown.add(key); }
        @Override public void destroyInterstitial() { shown.add("destroyed " + key); }
        @Override public boolean isInterstitialReady() { return ready; }
        @Override public void setCDCalculator(CDCalculator cdCalculator) { calculator = cdCalculator; }
        @Override public void doCacheCheck() { }
    }

    /**
     * The interval is fixed at 30, which matches the cooldown the priority test waits out: 29000
     * ms is too soon and 30000 ms is enough. The bean becomes AdManager's default rules, and later
     * tests tweak the live rules through getInterstitialRules().
     */
    private static InterstitialRulesBean rules(String type, String priority, int vacancy, int nativeValue, int videoValue) {
        InterstitialRulesBean rules = new InterstitialRulesBean();
        rules.setInterShowInterval(30);
        rules.setInterRulesType(type);
        rules.setInterPriority(priority);
        rules.setInterVacancyValue(vacancy);
        rules.setNativeInterProbabilityValue(nativeValue);
        rules.setVideoInterProbabilityValue(videoValue);
        AdManager.get().setDefaultInterstitialRules(rules);
        return rules;
    }

    @Test
    public void nativeInterstitialShowsWithItsCountdownCloseButton() throws InterruptedException {
        fillSlots();
        AppActivity activity = startGame().get();
        // The rules are changed after startGame() so they apply to the game already running.
        // Vacancy 0 keeps the turn from being skipped.
        AdManager.get().getInterstitialRules().setInterVacancyValue(0);
        module().showInterstitial(0);

        // The test waits rather than idling once, because the picture comes back on Picasso's own
        // thread.
        assertTrue(idleUntil(() -> WJUtils.getMessages().contains("119:2")));
        View overlay = activity.findViewById(R.id.inter_pps_layout);
        assertTrue(overlay.isShown());
        assertTrue(((ImageView) activity.findViewById(R.id.inter_iv)).getDrawable() != null);
        ViewGroup frame = (ViewGroup) overlay.getParent();
        // The countdown close button is the frame's second child. It stays unclickable until 1000
        // ms of looper time have passed.
        TextView close = (TextView) frame.getChildAt(1);
        assertFalse(close.isClickable());
        idle(1000);
        assertTrue(close.isClickable());
        close.performClick();
        assertFalse(overlay.isShown());
        // The engine must get exactly these two messages, in this order, by the time the overlay
        // is closed.
        assertEquals(Arrays.asList("119:2", "120:2"), WJUtils.getMessages());
    }

    @Test
    public void aNativeInterstitialThatFailsToLoadClosesAndStartsTheCooldown() {
        fillSlots();
        // With the native slot answering NO_FILL, the turn sends only "120:2". The second turn 100
        // ms later sends nothing, which shows the cooldown started on the failure.
        StandInAdService.putError(HWGameIds.NAT_INTER, StandInAdService.NO_FILL);
        startGame();
        AdManager.get().getInterstitialRules().setInterVacancyValue(0);
        module().showInterstitial(0);
        idle(100);
        assertEquals(Arrays.asList("120:2"), WJUtils.getMessages());
        module().showInterstitial(0);
        idle(100);
        assertEquals(1, WJUtils.getMessages().size());
    }

    @Test
    public void promoShowsOnEverySixthTurnAndBackgroundTurnsDoNotCount() throws InterruptedException {
        fillSlots();
        AppActivity activity = startGame().get();
        assertTrue(idleUntil(() -> logged("Promo Ad Loaded.")));
        // Vacancy 100 blocks the regular interstitial, so anything that shows during these turns
        // can only be the promo.
        AdManager.get().getInterstitialRules().setInterVacancyValue(100);
        for (int i = 0; i < 5; i++) {
            module().showInterstitial(0);
            // Five turns with argument 0 and five with argument 2 send nothing. The next
            // argument-0 turn shows the promo, so only the argument-0 calls were counted toward
            // the sixth turn.
            module().showInterstitial(2);
        }
        assertTrue(WJUtils.getMessages().isEmpty());
        module().showInterstitial(0);
        assertEquals(Arrays.asList("119:2"), WJUtils.getMessages());

        // The promo is taken as the last child added to the activity's root view group. Its first
        // child is the clickable part that starts the store intent.
        View promo = AdsUtils.getActivityRootViewGroup(activity).getChildAt(
                AdsUtils.getActivityRootViewGroup(activity).getChildCount() - 1);
        ((ViewGroup) promo).getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.fenvabex.coloringglitterprincess.game.huawei", store.getDataString());
        assertEquals(Arrays.asList("119:2", "122:2", "120:2"), WJUtils.getMessages());
        assertFalse(promo.isShown());
    }

    @Test
    public void priorityRulesFollowTheOrderVacancyAndCooldown() {
        // With order SDK_VIDEO|NATIVE and vacancy 0, the first turn shows the video. Once the
        // video reports not ready, the next turn falls through to NATIVE.
        rules("pri", "SDK_VIDEO|NATIVE", 0, 0, 0);
        InterstitialMultipleAd ad = new InterstitialMultipleAd();
        Element nativeAd = new Element("NATIVE");
        Element video = new Element("SDK_VIDEO");
        ad.addAdElement("NATIVE", nativeAd);
        ad.addAdElement("SDK_VIDEO", video);

        ad.showInterstitial();
        video.ready = false;
        ad.showInterstitial();
        assertEquals(Arrays.asList("SDK_VIDEO", "NATIVE"), shown);

        // Starting the cooldown blocks the turn right after it and the turn at 29000 ms, so the
        // count stays at 2. At 30000 ms NATIVE shows again, because the video is still not ready,
        // which makes 3.
        nativeAd.calculator.refreshOnPlayFinish();
        ad.showInterstitial();
        idle(29000);
        ad.showInterstitial();
        assertEquals(2, shown.size());
        idle(1000);
        ad.showInterstitial();
        assertEquals(3, shown.size());

        AdManager.get().getInterstitialRules().setInterVacancyValue(100);
        // Vacancy 100 blocks the turn. destroyInterstitial then destroys every element in the
        // order it was added, NATIVE before SDK_VIDEO.
        ad.showInterstitial();
        assertEquals(3, shown.size());
        ad.destroyInterstitial();
        assertEquals(Arrays.asList("destroyed NATIVE", "destroyed SDK_VIDEO"), shown.subList(3, 5));
    }

    @Test
    public void probabilityRulesPickByTheirValues() {
        // Under type "pro" the probability values decide. Native 100 and video 0 picks NATIVE;
        // native 0 and video 100 picks SDK_VIDEO; with both at 0 nothing shows, whatever the
        // priority string says.
        InterstitialRulesBean rules = rules("pro", "NATIVE|SDK_VIDEO", 0, 100, 0);
        InterstitialMultipleAd ad = new InterstitialMultipleAd();
        ad.addAdElement("NATIVE", new Element("NATIVE"));
        ad.addAdElement("SDK_VIDEO", new Element("SDK_VIDEO"));

        ad.showInterstitial();
        rules.setNativeInterProbabilityValue(0);
        rules.setVideoInterProbabilityValue(100);
        ad.showInterstitial();
        rules.setVideoInterProbabilityValue(0);
        ad.showInterstitial();
        assertEquals(Arrays.asList("NATIVE", "SDK_VIDEO"), shown);
    }
}

package com.fenvabex.huaweigame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvabex.AppActivity;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.modules.ModuleProvider;
import com.huawei.hms.StandInHmsState;
import com.huawei.openalliance.ad.StandInAdService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import wj.utils.WJUtils;

/**
 * Plays the hosts for the tests: Android (the app from its manifest, the Picasso provider that
 * Robolectric leaves out), Huawei's ad service (slots filled with ads) and the engine (the
 * messages it received).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    static final String PICTURE = "android.resource://com.fenvabex.huaweigamead/drawable/promo_picture";

    @Before
    public void setUpHosts() {
        StandInAdService.clear();
        StandInHmsState.reset();
        WJUtils.clearMessages();
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.fenvabex.huaweigamead.com.squareup.picasso").close();
    }

    /** Fills every slot of the manifest with one ad. */
    static void fillSlots() {
        for (String slot : new String[]{HWGameIds.GEN_SPLASH, HWGameIds.GEN_BANNER, HWGameIds.NAT_BANNER,
                HWGameIds.NAT_INTER, HWGameIds.VIDEO_INTER, HWGameIds.REWARD_VIDEO}) {
            StandInAdService.putAds(slot, new StandInAdService.Ad("Princess", "Game", "2", PICTURE));
        }
    }

    static ActivityController<AppActivity> startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static HWGameAdsModule module() {
        return (HWGameAdsModule) ModuleProvider.get().getAdsModule();
    }

    /** Whether the module logged this line. */
    static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("HWGameAds").stream().anyMatch(item -> item.msg.equals(msg));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (Picasso answers from its own thread). */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}

/*
 * Checks that the ad ids read from the manifest hold these test values and that
 * HWGameIdIsValid.isAllowCreate refuses a placeholder, an empty id and null. It also checks that
 * banners built with refused ids add no view to the SDK frame.
 */
package com.fenvabex.huaweigamead.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.fenvabex.AppActivity;
import com.fenvabex.huaweigame.GameTestBase;
import com.fenvabex.utils.AdsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The ad ids from the manifest, and the ids that are refused. */
public class AdIdsTest extends GameTestBase {

    @Test
    public void idsComeFromTheManifest() {
        assertEquals("testq6zq98hecj", HWGameIds.GEN_SPLASH);
        assertEquals("testw6vs28auh3", HWGameIds.GEN_BANNER);
        assertEquals("testy63txaom86", HWGameIds.NAT_BANNER);
        assertEquals("testu7m3hc4gvm", HWGameIds.NAT_INTER);
        assertEquals("testb4znbuh3n2", HWGameIds.VIDEO_INTER);
        assertEquals("testx9dtjwj8hp", HWGameIds.REWARD_VIDEO);
        assertTrue(HWGameIdIsValid.isAllowCreate(HWGameIds.GEN_BANNER));
    }

    @Test
    public void placeholderEmptyAndMissingIdsAreRefusedAndTheAdIsNotBuilt() {
        assertFalse(HWGameIdIsValid.isAllowCreate(HWGameIds.REWARDED_NATIVE_INTER));
        assertFalse(HWGameIdIsValid.isAllowCreate(""));
        assertFalse(HWGameIdIsValid.isAllowCreate(null));
        // Each of the three refusals logs the same line once, which gives a count of exactly 3.
        assertEquals(3, ShadowLog.getLogsForTag("HWGameAds").stream()
                .filter(item -> item.msg.equals("Please Checking Your Manifest Ads Id.")).count());

        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RelativeLayout frame = AdsUtils.getSDKViewFrame();
        int views = frame.getChildCount();
        // onCreate with the "****" and the empty id leaves the child count of the SDK frame
        // unchanged. The general banner still answers showBanner, and its size reads "{100,0}".
        new HWGameNativeBanAd(activity, "****").onCreate();
        HWGameGenBanAd banner = new HWGameGenBanAd(activity, "");
        banner.onCreate();
        assertEquals(views, frame.getChildCount());
        banner.showBanner("top");
        assertEquals("{100,0}", banner.getBannerSize());
    }
}

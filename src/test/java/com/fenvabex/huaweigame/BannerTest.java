/*
 * Robolectric tests that start the game activity through the GameTestBase helpers and call the ad
 * module's banner hooks directly. They check bottom placement, the reported size, the click
 * message in WJUtils, the cap of 21 loads, and a load left pending when the game is destroyed. The
 * last test builds a native banner by hand on the started activity.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvabex.AppActivity;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.huaweigamead.ads.HWGameIds;
import com.fenvabex.huaweigamead.ads.HWGameNativeBanAd;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.huawei.openalliance.ad.views.PPSBannerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import wj.utils.WJUtils;

/** The SDK banner through the module's hooks, its load cap, and the native banner. */
public class BannerTest extends GameTestBase {

    /** The module's banner view: the only PPSBannerView in the banner layer. */
    private static PPSBannerView bannerView() {
        // Relies on the banner's container being the layer's first child, with the banner as the
        // container's first child.
        ViewGroup container = (ViewGroup) AdsUtils.getSDKViewFrame().getChildAt(0);
        return (PPSBannerView) container.getChildAt(0);
    }

    @Test
    public void bannerShowsAtTheBottomReportsClicksAndHides() {
        fillSlots();
        startGame();
        module().showBanner("bottom");
        idle(100);

        assertTrue(module().bannerIsShown());
        View container = (View) bannerView().getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // getRule gives RelativeLayout.TRUE for a set verb rule and 0 for an unset one, so this
        // checks bottom is on and top is off.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        // Expected in the "{w,h}" form, with width 100 and the container's laid-out height, which
        // must be non-zero.
        assertEquals("{100," + container.getHeight() + "}", module().getBannerSize());
        assertTrue(container.getHeight() > 0);

        bannerView().performClick();
        // The click must post exactly one message, "122:1".
        assertEquals(Collections.singletonList("122:1"), WJUtils.getMessages());
        module().hideBanner();
        assertFalse(module().bannerIsShown());
    }

    @Test
    public void bannerStopsLoadingAfter21Loads() {
        fillSlots();
        startGame();
        // Each of the first 21 calls must put in a new view, compared by identity.
        for (int i = 0; i < 21; i++) {
            PPSBannerView before = i == 0 ? null : bannerView();
            module().showBanner("top");
            assertNotSame(before, bannerView());
        }
        PPSBannerView last = bannerView();
        // The 22nd call must leave the last view in place.
        module().showBanner("top");
        assertSame(last, bannerView());
    }

    /**
     * Runs under the landscape qualifier.
     */
    @Test
    @Config(qualifiers = "land")
    public void aLoadThatEndsAfterTheGameIsDestroyedShowsNothing() {
        fillSlots();
        ActivityController<AppActivity> game = startGame();
        module().showBanner("top");
        // The activity is destroyed before idling, so pending work runs only after it is gone.
        game.pause().stop().destroy();
        idle(100);
        assertFalse(module().bannerIsShown());
    }

    @Test
    public void nativeBannerShowsReportsClicksAndHides() throws InterruptedException {
        fillSlots();
        AppActivity activity = startGame().get();
        // Built directly instead of through the module, on the started game's activity.
        HWGameNativeBanAd banner = new HWGameNativeBanAd(activity, HWGameIds.NAT_BANNER);
        banner.onCreate();
        idle(100);
        banner.showBanner("top");
        idle(100);

        assertTrue(banner.isBannerShown());
        // Height is expected as 50 dp, converted with the same density the code uses.
        assertEquals("{100," + ConvertUtils.dip2px(50) + "}", banner.getBannerSize());
        View pps = activity.findViewById(R.id.pps_layout_banner);
        // Polls with idleUntil until the banner image has a drawable, because it arrives later.
        assertTrue(idleUntil(() -> ((ImageView) activity.findViewById(R.id.banner)).getDrawable() != null));
        pps.performClick();
        assertEquals(Collections.singletonList("122:1"), WJUtils.getMessages());
        banner.hideBanner();
        assertFalse(banner.isBannerShown());
        idle(100);
        // Showing again after hiding must report shown at once, without another idle.
        banner.showBanner("bottom");
        assertTrue(banner.isBannerShown());
    }
}

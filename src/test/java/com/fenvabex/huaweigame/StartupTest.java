/*
 * Checks app start and game start. At app start, MyApplication from the manifest hands the ads
 * module to ModuleProvider. At game start, the game runs the update check, then sign-in or
 * certification depending on the StandInHmsState a test sets, then builds the ads. The remaining
 * tests cover the buoy that follows resume and pause, the login and certification results fed back
 * through ShadowActivity, and destroy stopping late ad callbacks. The base setup resets
 * StandInHmsState before each test, so there is no account, no update and no certification unless
 * a test sets them.
 */
package com.fenvabex.huaweigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenvabex.AppActivity;
import com.fenvabex.MyApplication;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.modules.ModuleProvider;
import com.huawei.hms.StandInHmsState;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** App start, game start (update, sign-in, certification), buoy, results and destroy. */
public class StartupTest extends GameTestBase {

    @Test
    public void appStartHandsTheModuleToModuleProvider() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The same Application object that Robolectric created is the one ModuleProvider holds, so
        // the module was registered during app start.
        assertSame(RuntimeEnvironment.getApplication(), ModuleProvider.get().getApplication());
        assertTrue(ModuleProvider.get().getAdsModule() instanceof HWGameAdsModule);
        assertTrue(logged("Welcome To HWGameAdsModule."));
    }

    @Test
    public void gameStartChecksUpdateSignsInAndBuildsTheAds() {
        fillSlots();
        // An offered update makes the game show an AlertDialog. With no signed-in account, sign-in
        // is started with request code 1001.
        StandInHmsState.update = new ApkUpgradeInfo("1.0.6");
        AppActivity activity = startGame().get();
        idle(100);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, signIn.requestCode);
        assertEquals(AccountAuthService.ACTION_SIGN_IN, signIn.intent.getAction());
        // ModuleProvider now points at the running game activity, and the ads were built, so the
        // rewarded ad is ready and the banner shows.
        assertSame(activity, ModuleProvider.get().getActivity());
        assertTrue(module().isRewardedAdReady());
        module().showBanner("top");
        idle(100);
        assertTrue(module().bannerIsShown());
    }

    @Test
    public void signInLeadsToCertificationOnlyForAnUncertifiedPlayer() {
        // A signed-in but uncertified player is sent to certification with request code 1002. Once
        // playerCertified is set, nothing is started and only the success line is logged.
        StandInHmsState.signedInAccount = new AuthAccount();
        AppActivity activity = startGame().get();
        idle(100);
        ShadowActivity.IntentForResult certification = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, certification.requestCode);
        assertEquals(HuaweiGame.ACTION_CERTIFY, certification.intent.getAction());

        StandInHmsState.playerCertified = true;
        activity = startGame().get();
        idle(100);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(logged("Check Certification Success,Player Already Certification."));
    }

    @Test
    public void buoyShowsOnResumeAndHidesOnPause() {
        ActivityController<AppActivity> game = startGame();
        assertTrue(StandInHmsState.floatWindowShown);
        game.pause();
        assertFalse(StandInHmsState.floatWindowShown);
    }

    @Test
    public void loginAndCertificationResultsReachTheModule() {
        AppActivity activity = startGame().get();
        idle(100);
        ShadowActivity shadow = shadowOf(activity);
        // The sign-in request is answered with RESULT_OK, and the module logs its login line.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(logged("game start login page.."));

        StandInHmsState.signedInAccount = new AuthAccount();
        activity = startGame().get();
        idle(100);
        shadow = shadowOf(activity);
        // The certification request is answered with RESULT_CANCELED, and the module logs its
        // certification line.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(logged("game start certification page.."));
    }

    @Test
    public void destroyStopsLateVideoAndRewardRetry() {
        ActivityController<AppActivity> game = startGame();
        // The interstitial is routed to the video with no vacancy, so showInterstitial below
        // starts a video ad.
        AdManager.get().getInterstitialRules().setInterPriority("SDK_VIDEO");
        AdManager.get().getInterstitialRules().setInterVacancyValue(0);
        idle(100);
        // With no ads at start, the rewarded load has failed once by now, which arms its retry.
        assertEquals(1, ShadowLog.getLogsForTag("HWGameAds").stream().filter(i -> i.msg.startsWith("Reward OnAdFailed")).count());
        fillSlots();
        module().showInterstitial(0);
        // The slots are filled only after that failure, so both the video and the reward retry
        // would now find ads. The 2000 ms idle after destroy covers the retry time seen in
        // RewardedTest, and neither log may appear.
        game.pause().stop().destroy();
        idle(2000);

        assertFalse(logged("Video Inter Is OnAdClosed"));
        assertFalse(logged("Reward OnAdsLoaded, Ad.Size:1"));
    }
}

/*
 * Loads a Huawei PPSSplashView full screen over the splash activity and launches the game in three
 * cases: when the ad is dismissed, when the SDK reports no ad available for the slot, or when a
 * 10-second timeout fires while the activity still has window focus. onCreate must run once after
 * construction. onStop cancels the pending timeout, so a stopped activity does not launch the game
 * from here.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.fenvabex.ads.IGameSplashAd;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HWGameGenSplashAd implements IGameSplashAd , AdListener {

    private static final int AD_TIMEOUT = 10 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;

    private Activity mActivity;
    private String mPosId;
    private PPSSplashView splashAdView;

    public HWGameGenSplashAd(Activity activity, String posId) {
        this.mActivity = activity;
        this.mPosId = posId;
    }

    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            return;
        }

        AdSlotParam.Builder builder = new AdSlotParam.Builder();
        List<String> adIds = new ArrayList<>(1);
        adIds.add(mPosId);
        // The slot lists only this position ID; the test flag comes from
        // HWGameOthers.testOrFormal.
        AdSlotParam adSlotParam = builder.setAdIds(adIds).
                setDeviceType(4).
                setOrientation(1).
                setTest(HWGameOthers.testOrFormal).build();

        HiAdSplash.getInstance(this.mActivity).setSloganDefTime(2000);
        // With no ad available the game starts at once, and no view or timeout is created.
        if (!HiAdSplash.getInstance(this.mActivity).isAvailable(adSlotParam)) {
            this.next();
            return;
        }
        this.splashAdView = new PPSSplashView(mActivity);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.splashAdView.setLayoutParams(layoutParam);
        AdsUtils.getActivityRootViewGroup(this.mActivity).addView(this.splashAdView);
        // The builder is built a second time here, with the same settings, for the view.
        this.splashAdView.setAdSlotParam(builder.build());
        this.splashAdView.setSloganResId(R.drawable.default_slogan);
        this.splashAdView.setAdListener(this);
        this.load();
        // fall back to the game if the splash ad does not finish in time
        this.timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        this.timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private void load() {
        if (this.splashAdView != null) {
            this.splashAdView.loadAd();
        }
    }

    @Override
    public void showSplash() {
    }


    /**
     * Starts the game activity and finishes the host activity directly, without the activity's
     * hasPause check.
     */
    private void next() {
        GameUtils.startAppActivity(this.mActivity);
        this.mActivity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A load failure only logs; the timeout is what moves on to the game in that case.
        LogUtils.E("Gen Splash OnAdFailedToLoad:" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        LogUtils.D("Gen Splash OnAdLoaded:");
    }

    @Override
    public void onAdDismissed(){
        LogUtils.D("Gen Splash OnAdDismissed:");
        this.next();
    }

    public void onStop() {
        this.timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
    }

    private void onDestroy() {
        if (this.splashAdView != null) {
            this.splashAdView.destroyView();
        }
    }

    /**
     * Created at field initialization with the no-looper Handler constructor, so it is tied to the
     * looper of the thread that constructs this object.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg){
            // Without window focus the timeout does nothing and posts no new message, so the game
            // then starts only through dismissal or the activity's own flow.
            if(mActivity.hasWindowFocus()) {
                LogUtils.E("Gen Splash TimeOut Handler!!!");
                next();
            }
            return false;
        }
    });

    @Override
    public void destroySplash() {
        onDestroy();
    }
}

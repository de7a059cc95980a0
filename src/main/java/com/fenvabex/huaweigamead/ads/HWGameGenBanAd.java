/*
 * Wraps a Huawei PPSBannerView as an IGameBanner. onCreate adds a hidden container to the SDK view
 * frame once the position ID passes validation. Each showBanner call then builds a fresh banner
 * view inside it and loads an ad, limited by a load counter. When the ad loads, the listener marks
 * it loaded and, if a show is still wanted, sizes, aligns and reveals the container using the
 * param saved by showBanner. Clicks are forwarded through eventListener.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.b;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameBanner;
import com.fenvabex.huaweigamead.support.CurrentTimeScope;
import com.fenvabex.utils.ActivityUtils;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;

import wj.utils.WJUtils;

/**
 * @Description 封装HW横幅广告
 */
public class HWGameGenBanAd implements IGameBanner {

    private Activity mActivity;
    private String mPosId;
    private PPSBannerView ppsBannerView;
    private FrameLayout banContainer;

    /**
     * Alignment argument from the latest showBanner, read later when the ad finishes loading.
     */
    private String param;
    /**
     * Set by showBanner and cleared by hideBanner; a load that completes while false leaves the
     * container hidden.
     */
    private boolean showStatus;
    private boolean isLoaded;
    private int banLoadCount;

    public HWGameGenBanAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            return;
        }

        banContainer = new FrameLayout(mActivity);
        banContainer.setVisibility(View.GONE);
        AdsUtils.getSDKViewFrame().addView(banContainer);
    }

    /**
     * Each call replaces the previous banner view, so the container holds at most one child, and
     * the listener, ID and size are set again on the new view.
     */
    private void createPPSBanner(){
        ppsBannerView = new PPSBannerView(mActivity);
        if(banContainer.getChildCount() != 0){
            banContainer.removeAllViews();
        }
        banContainer.addView(ppsBannerView);
        ppsBannerView.setAdListener(bannerAdListener);
        ppsBannerView.setAdId(mPosId);
        ppsBannerView.setBannerRefresh(0);
        ppsBannerView.setBannerSize(BannerSize.BANNER);
        ppsBannerView.setOnBannerAdStatusTrackingListener(new b() {
            @Override
            public void D() {
            }

            // Of the status callbacks, only this one has a body: it logs a click and forwards it
            // through eventListener.
            @Override
            public void L() {
                LogUtils.D("Gen Banner Click Banner.");
                eventListener();
            }

            @Override
            public void F() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Drops only the reference to the banner view; the view itself stays in the container until
     * destroyBanner or the next createPPSBanner removes it.
     */
    private void onDestroy() {
        if (ppsBannerView != null) {
            ppsBannerView = null;
        }
    }

    private void load() {
        // When CurrentTimeScope reports that the current time lies in the scope given by these
        // arguments, the counter restarts at 1.
        if (CurrentTimeScope.isCurrentInTimeScope(23, 59, 24, 1)) {
            LogUtils.D("Gen Banner Reset Load Count.");
            banLoadCount = 1;
        }

        // Loads continue while the counter is at most 20. Starting from 0, loads run at counts 0
        // through 20 (21 loads, leaving 21), and later calls only drop the view. After a reset to
        // 1 the limit is 20 loads.
        if (this.banLoadCount > 20) {
            LogUtils.D("Gen Banner Load Count 20 More Than Need Count.");
            this.onDestroy();
        } else {
            banLoadCount++;
            createPPSBanner();
            if (this.ppsBannerView != null) {
                this.ppsBannerView.loadAd();
            }
        }
    }

    @Override
    public void showBanner(String param) {
        LogUtils.D("Gen Banner Show Banner.");
        // Nothing to show when the position ID failed validation.
        if (this.banContainer == null) {
            return;
        }
        this.showStatus = true;
        this.param = param;
        this.load();
    }

    @Override
    public void hideBanner() {
        if (this.banContainer != null) {
            // Only the container is hidden; isLoaded stays true, so isBannerReady still reports a
            // loaded ad.
            this.showStatus = false;
            this.banContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyBanner() {
        if (this.banContainer != null) {
            this.banContainer.removeAllViews();
        }
        this.onDestroy();
    }

    @Override
    public boolean isBannerShown() {
        // isShown is true only when the container and all its ancestors are visible and attached
        // to a window, so this checks real on-screen state.
        return this.isLoaded && this.banContainer != null && this.banContainer.isShown();
    }

    @Override
    public boolean isBannerReady() {
        return this.isLoaded;
    }

    @Override
    public String getBannerSize() {
        // The width is always 100 and the height is the container's pixel height, e.g. "{100,150}"
        // for 150 px, or 0 when the position ID failed validation.
        return "{" + 100 + "," + (this.banContainer != null ? this.banContainer.getHeight() : 0) + "}";
    }

    @Override
    public void setCDCalculator(CDCalculator cdCalculator) {
    }

    private BannerAdListener bannerAdListener = new BannerAdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            LogUtils.E("Gen Banner OnAdFailedToLoad:" + errorCode);
            isLoaded = false;
        }

        @Override
        public void onAdLoaded() {
            LogUtils.D("Gen Banner OnAdLoaded");
            isLoaded = true;
            // banContainer is null when the position ID failed validation; ppsBannerView is null
            // after destroyBanner or past the load cap.
            if (showStatus && banContainer != null && ppsBannerView != null) {
                RelativeLayout.LayoutParams layoutParam;
                // Layout and alignment change only when showBanner passed a non-empty param;
                // otherwise the container keeps its current layout.
                if (!TextUtils.isEmpty(param)) {
                    if(ActivityUtils.getScreenOrientation(mActivity) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                        // In landscape, each SDK banner-size value is divided by 3 before dip2px,
                        // e.g. a value of 960 becomes 320 dip. In other orientations the container
                        // wraps its content.
                        layoutParam = new RelativeLayout.LayoutParams(ConvertUtils.dip2px(ppsBannerView.getBannerSize().Code() / 3f),
                                ConvertUtils.dip2px(ppsBannerView.getBannerSize().V() / 3f));
                    }else{
                        layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    }
                    banContainer.setLayoutParams(layoutParam);
                    AdsUtils.changeBannerTopOrBottomAlign(param,banContainer);
                }
                banContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdClosed() {
            LogUtils.D("Gen Banner OnAdClosed");
            // Closing clears isLoaded and goes through hideBanner, which also clears showStatus.
            isLoaded = false;
            hideBanner();
        }
    };

    private void eventListener() {
        WJUtils.sendMessageToCppOnlyUnity(122, "1");
    }
}

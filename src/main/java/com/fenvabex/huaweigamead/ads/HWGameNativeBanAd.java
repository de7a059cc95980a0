/*
 * Shows a Huawei native ad as a banner. onCreate inflates the bannerview layout, adds it hidden to
 * the SDK view frame and starts a NativeAdLoader request. onAdsLoaded registers each returned ad
 * on the PPSNativeView and loads its first image into the banner ImageView with Picasso.
 * showBanner reveals the view only for a loaded, valid, unexpired ad. Hiding, failure and clicks
 * each request a fresh load, so the next ad is fetched ahead of the next showBanner.
 */
package com.fenvabex.huaweigamead.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.INativeAdLoader;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameBanner;
import com.fenvabex.huaweigamead.R;
import com.fenvabex.utils.AdsUtils;
import com.fenvabex.utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import wj.utils.WJUtils;

public class HWGameNativeBanAd implements IGameBanner, NativeAdListener {

    private Activity mActivity;
    private String mPosId;
    private INativeAdLoader banAdLoader;
    private PPSNativeView ppsLayoutBan;
    private View banView;
    private ImageView bannerIv;
    private TextView bannerAdLogo;

    /**
     * isExpired and isValid hold the values of the last ad processed by onAdsLoaded, and they gate
     * showBanner.
     */
    private boolean isLoaded;
    private boolean isExpired;
    private boolean isValid;

    public HWGameNativeBanAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    public void onCreate() {
        if (!HWGameIdIsValid.isAllowCreate(mPosId)) {
            return;
        }

        banAdLoader = new NativeAdLoader(mActivity, new String[]{mPosId});
        banAdLoader.setListener(this);

        banView = mActivity.getLayoutInflater().inflate(R.layout.bannerview, null);
        // Centered in its parent; showBanner may later move it to the top or bottom through
        // changeBannerTopOrBottomAlign.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerIv = banView.findViewById(R.id.banner);
        ImageView bannerClose = banView.findViewById(R.id.banner_close);
        bannerAdLogo = banView.findViewById(R.id.ad_logo);
        ppsLayoutBan = banView.findViewById(R.id.pps_layout_banner);
        // A click forwards the event and immediately requests a new ad, while the current one
        // stays on screen.
        ppsLayoutBan.setOnNativeAdClickListener(new PPSNativeView.OnNativeAdClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.D("Native Banner Click Banner");
                eventListener();
                if (banAdLoader != null) {
                    banAdLoader.loadAds(4, HWGameOthers.testOrFormal);
                }
            }
        });
        AdsUtils.getSDKViewFrame().addView(banView, params);
        banView.setVisibility(View.GONE);
        // The close button is kept hidden, so close() is reached through hideBanner or a failed
        // load rather than through this listener.
        bannerClose.setVisibility(View.GONE);
        bannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        // The first ad is requested right at creation so that one may be ready before showBanner.
        this.load();

    }

    public void onDestroy() {
        // Dropping the loader makes load() and the click reload do nothing afterwards; banView
        // stays in the frame.
        if (banAdLoader != null) {
            banAdLoader = null;
        }
    }

    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> ads) {
        LogUtils.D("Native Banner OnAdsLoaded, Ad.Size:" + ads.size());
        // isLoaded is set before the lists are checked, so it becomes true even if no ad comes
        // back.
        isLoaded = true;
        for (String posId : ads.keySet()) {
            List<INativeAd> natives = ads.get(posId);
            if (natives == null || natives.isEmpty()) continue;
            // Every ad in every list is registered and bound to the same shared views, so with
            // several ads the last one overwrites the earlier ones.
            for (INativeAd ad : natives) {
                List<ImageInfo> imageInfos = ad.getImageInfos();
                isValid = ad.isValid();
                isExpired = ad.isExpired();
                // The ad-mark text and background are set only when the ad's sign equals "2";
                // otherwise the label keeps whatever it already showed.
                if (!TextUtils.isEmpty(ad.getAdSign()) && "2".equals(ad.getAdSign())) {
                    bannerAdLogo.setText(R.string.ad_mark);
                    bannerAdLogo.setBackgroundResource(R.drawable.ad_native_tag_background);
                }
                ppsLayoutBan.register(ad);
                ad.setAutoDownloadApp(true);
                intoView(imageInfos);
            }
        }
    }

    private void intoView(List<ImageInfo> imageInfos) {
        // Only the first image is used; a null or empty list, or a null first entry, leaves the
        // previous image in place.
        if (imageInfos != null && imageInfos.size() > 0) {
            ImageInfo imageInfo = imageInfos.get(0);
            if (imageInfo != null) {
                LogUtils.D("Native Banner ImageInfo:" + imageInfo.getUrl());
                Picasso.get().load(imageInfo.getUrl()).into(bannerIv);
            }
        }
    }

    @Override
    public void onAdFailed(int code) {
        LogUtils.E("Native Banner OnAdFailed:" + code);
        // Each failure hides the banner and requests another load through close().
        close();
    }

    public void load() {
        if (this.banAdLoader != null) {
            banAdLoader.loadAds(4, HWGameOthers.testOrFormal);
        }
    }

    /**
     * banView is null when the position ID failed validation; then only isLoaded is cleared.
     */
    public void close() {
        isLoaded = false;
        if (banView != null) {
            banView.setVisibility(View.GONE);
        }
        // Every hide therefore also starts fetching the next ad, as long as the loader still
        // exists.
        this.load();
    }

    @Override
    public void showBanner(String param) {
        LogUtils.D("Native Banner:" + isExpired + "|" + isValid);
        // The banner is made visible only with a loaded, unexpired, valid ad; its alignment
        // changes only when param is also non-empty. A new load is requested on every call.
        if (isLoaded && !isExpired && isValid && banView != null) {
            banView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(param)) {
                AdsUtils.changeBannerTopOrBottomAlign(param, banView);
            }
        }
        this.load();
    }

    @Override
    public void hideBanner() {
        this.close();
    }

    @Override
    public void destroyBanner() {
        this.onDestroy();
    }

    @Override
    public boolean isBannerShown() {
        return this.isLoaded && this.banView != null && this.banView.isShown();
    }

    @Override
    public boolean isBannerReady() {
        return this.isLoaded;
    }

    @Override
    public String getBannerSize() {
        // Same format as the general banner: width fixed at 100, height from banView, or 0 when
        // the position ID failed validation.
        return "{" + 100 + "," + (this.banView != null ? this.banView.getHeight() : 0) + "}";
    }

    @Override
    public void setCDCalculator(CDCalculator cdCalculator) {
    }

    private void eventListener() {
        WJUtils.sendMessageToCppOnlyUnity(122, "1");
    }
}

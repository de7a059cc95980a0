// Stand-in for Huawei's Ads SDK (not the real SDK): banner view that shows the slot's first ad as a plain coloured box.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.b;

import java.util.List;

public class PPSBannerView extends FrameLayout {
    private BannerAdListener adListener;
    private String adId;
    private long bannerRefresh;
    private BannerSize bannerSize;
    private b trackingListener;

    public PPSBannerView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackingListener != null) {
                    trackingListener.L();
                }
            }
        });
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The interval is only stored in this stub, so no reload is ever scheduled, unlike the Ads SDK
     * banner, which reloads on it.
     */
    public void setBannerRefresh(long refresh) {
        bannerRefresh = refresh;
    }

    /** Keeps the size and makes the view measure to it (dp converted to px). */
    public void setBannerSize(BannerSize size) {
        bannerSize = size;
        if (size != null) {
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth(Math.round(size.Code() * density));
            setMinimumHeight(Math.round(size.V() * density));
        }
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    public void setOnBannerAdStatusTrackingListener(b listener) {
        trackingListener = listener;
    }

    public void loadAd() {
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                List<StandInAdService.Ad> ads = StandInAdService.serve(adId);
                if (ads.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(StandInAdService.errorCode(adId));
                    }
                    return;
                }
                // The ad's image URL is never fetched in this stub, and only the title is kept, as
                // the content description, whereas the Ads SDK renders the ad's creative.
                setBackgroundColor(Color.LTGRAY);
                setContentDescription(ads.get(0).getTitle());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}

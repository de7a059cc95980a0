// Stand-in for Huawei's Ads SDK (not the real SDK): container view of a native ad; reports taps and accepts a download button when the ad offers an app.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.inter.data.INativeAd;

public class PPSNativeView extends RelativeLayout {

    public interface OnNativeAdClickListener {
        void onClick(View v);
    }

    private OnNativeAdClickListener clickListener;
    private INativeAd nativeAd;

    public PPSNativeView(Context context) {
        this(context, null);
    }

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setOnNativeAdClickListener(OnNativeAdClickListener listener) {
        clickListener = listener;
    }

    public void register(INativeAd ad) {
        nativeAd = ad;
    }

    /** True when the registered ad offers an app to download. */
    public boolean register(AppDownloadButton button) {
        return nativeAd instanceof StandInAdService.Ad && ((StandInAdService.Ad) nativeAd).offersApp;
    }
}

// Stand-in for Huawei's Ads SDK (not the real SDK): loads native ads of its slots from StandInAdService.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;

public class NativeAdLoader implements INativeAdLoader {
    private final String[] slotIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds.clone();
    }

    @Override
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        StandInAdService.load(slotIds, new StandInAdService.LoadCallback<INativeAd>() {
            @Override
            public void onLoaded(Map<String, List<INativeAd>> ads) {
                listener.onAdsLoaded(ads);
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onAdFailed(errorCode);
            }
        });
    }
}

// Stand-in for Huawei's Ads SDK (not the real SDK): loads reward ads of its slots from StandInAdService.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.List;
import java.util.Map;

public class RewardAdLoader implements IRewardAdLoader {
    private final String[] slotIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds.clone();
    }

    @Override
    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        StandInAdService.load(slotIds, new StandInAdService.LoadCallback<IRewardAd>() {
            @Override
            public void onLoaded(Map<String, List<IRewardAd>> ads) {
                listener.onAdsLoaded(ads);
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onAdFailed(errorCode);
            }
        });
    }
}

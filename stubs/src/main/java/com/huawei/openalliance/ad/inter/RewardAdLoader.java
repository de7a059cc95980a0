// Stand-in for Huawei's Ads SDK (not the real SDK): loads reward ads of its slots from StandInAdService.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RewardAdLoader implements IRewardAdLoader {
    private final String[] slotIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds != null ? slotIds.clone() : new String[0];
    }

    @Override
    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                Map<String, List<IRewardAd>> ads = new LinkedHashMap<>();
                for (String slotId : slotIds) {
                    List<StandInAdService.Ad> served = StandInAdService.serve(slotId);
                    if (!served.isEmpty()) {
                        ads.put(slotId, new ArrayList<IRewardAd>(served));
                    }
                }
                if (listener == null) {
                    return;
                }
                if (ads.isEmpty()) {
                    listener.onAdFailed(StandInAdService.errorCode(slotIds.length > 0 ? slotIds[0] : null));
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }
}

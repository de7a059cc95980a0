// Stand-in for Huawei's Ads SDK (not the real SDK): splash availability, answered from StandInAdService.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {
    private static HiAdSplash instance;

    private int sloganDefTime;

    private HiAdSplash() {
    }

    public static synchronized HiAdSplash getInstance(Context context) {
        if (instance == null) {
            instance = new HiAdSplash();
        }
        return instance;
    }

    public void setSloganDefTime(int time) {
        sloganDefTime = time;
    }

    /** True when any of the param's slot ids has ads. */
    public boolean isAvailable(AdSlotParam param) {
        if (param == null) {
            return false;
        }
        for (String slotId : param.getAdIds()) {
            if (StandInAdService.hasAds(slotId)) {
                return true;
            }
        }
        return false;
    }
}

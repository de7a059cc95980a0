// Stand-in for Huawei's Ads SDK (not the real SDK): a loaded reward ad.
package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

public interface IRewardAd {
    boolean isExpired();

    boolean isValid();

    boolean hasShown();

    void show(Activity activity, IRewardAdStatusListener listener);
}

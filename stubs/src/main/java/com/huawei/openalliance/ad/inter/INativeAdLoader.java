// Stand-in for Huawei's Ads SDK (not the real SDK): native ad loader.
package com.huawei.openalliance.ad.inter;

import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

public interface INativeAdLoader {
    void setListener(NativeAdListener listener);

    void loadAds(int deviceType, boolean test);
}

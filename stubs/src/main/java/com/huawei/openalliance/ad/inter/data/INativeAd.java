// Stand-in for Huawei's Ads SDK (not the real SDK): a loaded native ad.
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
    List<ImageInfo> getImageInfos();

    boolean isValid();

    boolean isExpired();

    String getAdSign();

    void setAutoDownloadApp(boolean autoDownload);

    String getLabel();

    String getTitle();
}

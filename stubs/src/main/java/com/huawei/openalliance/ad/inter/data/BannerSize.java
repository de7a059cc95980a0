// Stand-in for Huawei's Ads SDK (not the real SDK): banner size in dp; Code() is the width, V() the height.
package com.huawei.openalliance.ad.inter.data;

public class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);

    private final int width;
    private final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int Code() {
        return width;
    }

    public int V() {
        return height;
    }
}

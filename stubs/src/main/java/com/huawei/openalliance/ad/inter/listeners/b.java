// Stand-in for Huawei's Ads SDK (not the real SDK): the banner's status-tracking listener; L() is the click.
package com.huawei.openalliance.ad.inter.listeners;

public interface b {
    void D();

    void L();

    void F();

    void onAdClosed();
}

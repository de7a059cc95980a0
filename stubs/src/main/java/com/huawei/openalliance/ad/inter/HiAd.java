// Stand-in for Huawei's Ads SDK (not the real SDK): the SDK entry point (log and user-info switches).
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

public class HiAd {
    private static HiAd instance;

    private boolean userInfoEnabled;

    private HiAd() {
    }

    public static synchronized HiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd();
        }
        return instance;
    }

    public void initLog(boolean enable, int level) {
        Log.i("HiAd", "initLog enable=" + enable + " level=" + level);
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }
}

// Stand-in for Huawei's HMS Core SDK (not the real SDK): JOS apps client; init() only logs.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    JosAppsClient() {
    }

    public void init() {
        Log.i("JosAppsClient", "init");
    }
}

// Stand-in for Huawei's HMS Core SDK (not the real SDK): floating buoy; records in StandInHmsState whether it is shown.
package com.huawei.hms.jos.games.buoy;

import com.huawei.hms.StandInHmsState;

public class BuoyClient {
    public BuoyClient() {
    }

    public void showFloatWindow() {
        StandInHmsState.floatWindowShown = true;
    }

    public void hideFloatWindow() {
        StandInHmsState.floatWindowShown = false;
    }
}

// Stand-in control (not part of any SDK): the HMS state a run sets for the HMS stand-ins (account, update, certification, buoy).
package com.huawei.hms;

import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

public final class StandInHmsState {

    /** The signed-in account; null means none, so silent sign-in and client connection fail. */
    public static AuthAccount signedInAccount;
    /** The update offered by the update check; null means no update. */
    public static ApkUpgradeInfo update;
    /** Whether the player has already passed real-name certification. */
    public static boolean playerCertified;
    /** Written by the buoy client: whether the floating window is shown. */
    public static boolean floatWindowShown;

    private StandInHmsState() {
    }

    public static void reset() {
        signedInAccount = null;
        update = null;
        playerCertified = false;
        floatWindowShown = false;
    }
}

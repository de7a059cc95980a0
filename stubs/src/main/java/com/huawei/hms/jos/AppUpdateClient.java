// Stand-in for Huawei's HMS Core SDK (not the real SDK): update check answered from StandInHmsState.update, and a plain update dialog.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.StandInHmsState;
import com.huawei.openalliance.ad.StandInAdService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    AppUpdateClient() {
    }

    /** Posts onUpdateInfo with an Intent that carries the update only when one is set. */
    public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
        StandInAdService.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                if (StandInHmsState.update != null) {
                    intent.putExtra("updatesdk_update_info", StandInHmsState.update);
                }
                if (callBack != null) {
                    callBack.onUpdateInfo(intent);
                }
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("Update to version " + (info != null ? info.getVersion() : ""))
                .setCancelable(!force)
                .setPositiveButton("Update", null);
        if (!force) {
            builder.setNegativeButton("Later", null);
        }
        builder.show();
    }
}

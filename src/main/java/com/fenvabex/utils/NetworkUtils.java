/*
 * Reports whether the active network is connected. It asks the ConnectivityManager of the
 * application held by ModuleProvider.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenvabex.modules.ModuleProvider;

public class NetworkUtils {

    public static boolean isInternetConnected() {
        ConnectivityManager manager = (ConnectivityManager) ModuleProvider.get().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}

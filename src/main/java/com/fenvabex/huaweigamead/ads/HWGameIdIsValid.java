/*
 * Called by the banner and splash wrappers' onCreate: a position ID that is null, empty or the
 * literal "****" is logged and refused, and the wrapper then builds nothing.
 */
package com.fenvabex.huaweigamead.ads;

import android.text.TextUtils;

import com.fenvabex.utils.LogUtils;

public class HWGameIdIsValid {

    static boolean isAllowCreate(String posId){
        if ("****".equals(posId) || TextUtils.isEmpty(posId) || TextUtils.equals(null, posId)) {
            LogUtils.E("Please Checking Your Manifest Ads Id.");
            return false;
        }
        return true;
    }
}

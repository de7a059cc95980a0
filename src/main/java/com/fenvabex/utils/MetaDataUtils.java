package com.fenvabex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fenvabex.modules.ModuleProvider;

public class MetaDataUtils {

    /**
     * The application's meta-data value for key as a String, whatever type it was stored as;
     * null when the key is absent.
     */
    public static String getValueCaseToString(String key) {
        Context context = ModuleProvider.get().getApplication();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.E("Read Meta-Data Failed:" + key);
            return null;
        }
    }
}

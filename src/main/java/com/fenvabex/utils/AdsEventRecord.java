/*
 * Counts ad exposures per type string, each under its own key made from "exposure_count_" plus the
 * type. The preferences come from the application held by ModuleProvider, which must be set before
 * either method runs.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvabex.modules.ModuleProvider;

/**
 * Per-type ad exposure counts, kept in the application's SharedPreferences.
 */
public class AdsEventRecord {

    private static final String PREFS_NAME = "ads_event_record";
    private static final String KEY_EXPOSURE_COUNT = "exposure_count_";

    private static AdsEventRecord sInstance;

    private AdsEventRecord() {
    }

    public static AdsEventRecord get() {
        if (sInstance == null) {
            sInstance = new AdsEventRecord();
        }
        return sInstance;
    }

    public void recordAdExposureCount(String type) {
        SharedPreferences preferences = getPreferences();
        // Reads, increments and writes back: a stored 4 becomes 5. apply() updates memory at once,
        // so the next read sees the new count, and writes to disk later.
        preferences.edit().putInt(KEY_EXPOSURE_COUNT + type, preferences.getInt(KEY_EXPOSURE_COUNT + type, 0) + 1).apply();
    }

    public int getAdExposureCount(String type) {
        // A type that was never recorded reads as 0.
        return getPreferences().getInt(KEY_EXPOSURE_COUNT + type, 0);
    }

    /**
     * Fetched from the current application each time, never cached.
     */
    private SharedPreferences getPreferences() {
        return ModuleProvider.get().getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

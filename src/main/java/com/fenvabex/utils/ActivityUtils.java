/*
 * Activity helpers for immersive full screen, for orientation as an ActivityInfo constant, and for
 * display metrics. The metrics come from the application held by ModuleProvider, so it must be set
 * first.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;

import com.fenvabex.modules.ModuleProvider;

public class ActivityUtils {

    /**
     * Immersive full screen: navigation and status bars hidden until swiped in.
     */
    public static void hideNavigationBar(Activity activity) {
        // The LAYOUT flags lay content out as if the bars were absent, so it does not shift when
        // they appear; STICKY lets a swipe show the bars only for a while.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * SCREEN_ORIENTATION_LANDSCAPE (0) when the current configuration is landscape, otherwise
     * SCREEN_ORIENTATION_PORTRAIT (1).
     */
    public static int getScreenOrientation(Activity activity) {
        // Any orientation other than landscape, including undefined, is reported as portrait.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static DisplayMetrics getScreenMetrics() {
        // Taken from the application's resources, not an activity's.
        return ModuleProvider.get().getApplication().getResources().getDisplayMetrics();
    }
}

package com.fenvabex.utils;

import android.app.Activity;
import android.content.Intent;

import com.fenvabex.AppActivity;

public class GameUtils {

    /**
     * Opens the game's activity from the given one.
     */
    public static void startAppActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppActivity.class));
    }
}

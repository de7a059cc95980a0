package com.fenvabex.utils;

public class ConvertUtils {

    /**
     * dp to px with the application's display density, rounded to the nearest pixel.
     */
    public static int dip2px(float dp) {
        float density = ActivityUtils.getScreenMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

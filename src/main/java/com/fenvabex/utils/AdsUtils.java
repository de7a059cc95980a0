package com.fenvabex.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.modules.ModuleProvider;

public class AdsUtils {

    private static final String SDK_VIEW_FRAME_TAG = "sdk_view_frame";

    /**
     * The full-size layer for banners over the current game activity's content. It is looked up
     * by its tag on every call and created on the first, so it always belongs to the current
     * activity.
     */
    public static RelativeLayout getSDKViewFrame() {
        Activity activity = ModuleProvider.get().getActivity();
        ViewGroup root = getActivityRootViewGroup(activity);
        RelativeLayout frame = root.findViewWithTag(SDK_VIEW_FRAME_TAG);
        if (frame == null) {
            frame = new RelativeLayout(activity);
            frame.setTag(SDK_VIEW_FRAME_TAG);
            root.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return frame;
    }

    public static ViewGroup getActivityRootViewGroup(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * "top" puts the view at the parent's top, anything else at its bottom, centred horizontally
     * either way. The view must carry RelativeLayout.LayoutParams.
     */
    public static void changeBannerTopOrBottomAlign(String position, View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.CENTER_IN_PARENT);
        if ("top".equals(position)) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(params);
    }
}

package com.fenvabex.modules;

import android.app.Activity;
import android.content.Intent;

import com.fenvabex.MyApplication;
import com.fenvabex.ads.AbstractGameAdsModule;

/**
 * Holds the application, the ad module and the game's current activity, and forwards the game
 * activity's lifecycle to the module.
 */
public class ModuleProvider {

    private static ModuleProvider sInstance;

    private MyApplication mApplication;
    private AbstractGameAdsModule mAdsModule;
    private Activity mActivity;

    private ModuleProvider() {
    }

    public static ModuleProvider get() {
        if (sInstance == null) {
            sInstance = new ModuleProvider();
        }
        return sInstance;
    }

    /**
     * Called by MyApplication.onCreate at every start, replacing what an earlier start left.
     */
    public void init(MyApplication application, AbstractGameAdsModule adsModule) {
        mApplication = application;
        mAdsModule = adsModule;
    }

    public MyApplication getApplication() {
        return mApplication;
    }

    public AbstractGameAdsModule getAdsModule() {
        return mAdsModule;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void onActivityCreate(Activity activity) {
        // Set first, because the module builds its ads with getActivity().
        mActivity = activity;
        mAdsModule.onActivityCreate();
    }

    public void onActivityResume() {
        mAdsModule.onActivityResume();
    }

    public void onActivityPause() {
        mAdsModule.onActivityPause();
    }

    public void onActivityDestroy() {
        mAdsModule.onActivityDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mAdsModule.onActivityResult(requestCode, resultCode, data);
    }
}

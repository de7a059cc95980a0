package com.fenvabex;

import android.app.Application;

import com.fenvabex.huaweigame.HWGameAdsModule;
import com.fenvabex.modules.ModuleProvider;

/**
 * The game's application: builds the Huawei ad module and hands it, with this application, to
 * ModuleProvider before the module's own application setup runs.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        HWGameAdsModule adsModule = new HWGameAdsModule();
        // Set on every start, so ModuleProvider never keeps an application from an earlier run.
        ModuleProvider.get().init(this, adsModule);
        adsModule.onApplicationCreate();
    }
}

package com.fenvabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvabex.modules.ModuleProvider;

/**
 * The game's activity, opened by the splash. In the shipped game it extends the game engine's
 * activity; here it only forwards its lifecycle to the ad module through ModuleProvider.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleProvider.get().onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ModuleProvider.get().onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleProvider.get().onActivityPause();
    }

    @Override
    protected void onDestroy() {
        ModuleProvider.get().onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ModuleProvider.get().onActivityResult(requestCode, resultCode, data);
    }
}

package com.fenvabex.utils;

import android.widget.Toast;

import com.fenvabex.modules.ModuleProvider;

public class ToastUtils {

    /**
     * A short toast on the application context.
     */
    public static void show(String msg) {
        Toast.makeText(ModuleProvider.get().getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}

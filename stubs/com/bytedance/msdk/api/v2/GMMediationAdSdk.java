/*
 * Stand-in for the GroMore mediation SDK's entry point (an ad service, not rebuilt). The config
 * loads on the main looper once a callback is registered; the permission is asked of the activity.
 */
package com.bytedance.msdk.api.v2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class GMMediationAdSdk {
    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(final GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                callback.configLoad();
            }
        });
    }

    public static void requestPermissionIfNecessary(Context context) {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{permission}, 0);
        }
    }
}

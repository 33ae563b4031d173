/*
 * Stand-in for TapSDK's TapTapSdk (TapTap's SDK is not served here; sign-in isn't rebuilt): init
 * keeps the options, and the login stand-in refuses until it has run.
 */
package com.taptap.sdk.core;

import android.content.Context;

public class TapTapSdk {
    private static TapTapSdkOptions options;

    public static void init(Context context, TapTapSdkOptions sdkOptions) {
        options = sdkOptions;
    }

    public static boolean isInitialized() {
        return options != null;
    }
}

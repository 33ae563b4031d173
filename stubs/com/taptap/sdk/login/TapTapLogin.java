/*
 * Stand-in for TapSDK's TapTapLogin (TapTap's SDK is not served here; sign-in isn't rebuilt). It
 * answers on the main looper: a failure while the SDK has not been initialised, otherwise an
 * account with a fresh openid.
 */
package com.taptap.sdk.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.UUID;

public class TapTapLogin {

    public static void loginWithScopes(Activity activity, String[] scopes, final TapTapCallback<TapTapAccount> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TapTapSdk.isInitialized()) {
                    callback.onSuccess(new TapTapAccount(UUID.randomUUID().toString()));
                } else {
                    callback.onFail(new TapTapException("TapTapSdk is not initialized"));
                }
            }
        });
    }
}

/*
 * Stand-in for TapSDK's TapTapCallback (TapTap's SDK is not served here; sign-in isn't rebuilt).
 */
package com.taptap.sdk.kit.internal.callback;

import com.taptap.sdk.kit.internal.exception.TapTapException;

public interface TapTapCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onFail(TapTapException exception);
}

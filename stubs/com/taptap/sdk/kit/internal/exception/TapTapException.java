/*
 * Stand-in for TapSDK's TapTapException (TapTap's SDK is not served here; sign-in isn't rebuilt).
 */
package com.taptap.sdk.kit.internal.exception;

public class TapTapException extends Exception {

    public TapTapException(String message) {
        super(message);
    }
}

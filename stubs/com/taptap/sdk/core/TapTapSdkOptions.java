/*
 * Stand-in for TapSDK's TapTapSdkOptions (TapTap's SDK is not served here; sign-in isn't rebuilt).
 */
package com.taptap.sdk.core;

public class TapTapSdkOptions {
    public final String clientId;
    public final String clientToken;
    public final TapTapRegion region;

    public TapTapSdkOptions(String clientId, String clientToken, TapTapRegion region) {
        this.clientId = clientId;
        this.clientToken = clientToken;
        this.region = region;
    }
}

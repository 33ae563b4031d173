/*
 * Stand-in for TapSDK's TapTapRegion (TapTap's SDK is not served here; sign-in isn't rebuilt).
 */
package com.taptap.sdk.core;

public enum TapTapRegion {
    CN
}

/*
 * Stand-in for TapSDK's TapTapAccount (TapTap's SDK is not served here; sign-in isn't rebuilt).
 */
package com.taptap.sdk.login;

public class TapTapAccount {
    private final String openId;

    public TapTapAccount(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}

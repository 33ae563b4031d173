/*
 * Logs the player in with TapTap for the game. initSDK starts the TapTap SDK for region CN, and
 * handleEvent starts a login on LOGIN. The result reaches the game through PlatFormMgr:
 * TAPTAP_LOGIN_SUCCESS with the account's openid, or TAPTAP_LOGIN_FAIL.
 */
package com.obreza.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.taptap.sdk.core.TapTapRegion;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

public class TapTapMgr {
    public static String TAG = "TapTapMgr";

    public static String mClientId = "YOUR_CLIENT_ID";
    public static String mClientToken = "YOUR_CLIENT_TOKEN";
    /**
     * Set by preinit. The SDK is started with it and the login is shown over it.
     */
    public static Activity app;

    private static TapTapMgr mInstace;

    public static TapTapMgr getInstance() {
        if (mInstace == null) {
            mInstace = new TapTapMgr();
        }
        return mInstace;
    }

    public void preinit(Context context) {
        this.app = (Activity) context;
    }

    public void initSDK() {
        Log.e(TAG, "initSDK");
        TapTapSdkOptions options = new TapTapSdkOptions(mClientId, mClientToken, TapTapRegion.CN);
        TapTapSdk.init(app, options);
    }

    /**
     * Always returns "". Only LOGIN is handled; the answer comes later through mLoginCallback.
     */
    public String handleEvent(String jsonStr) {
        JSONObject typesJson = JSON.parseObject(jsonStr);
        String eventType = typesJson.getString("eventType");
        if (eventType.equals(TapTapEventType.LOGIN.getValue())) {
            TapTapLogin.loginWithScopes(app, new String[]{"public_profile"}, mLoginCallback);
        }
        return "";
    }

    private static TapTapCallback<TapTapAccount> mLoginCallback = new TapTapCallback<TapTapAccount>() {
        @Override
        public void onSuccess(TapTapAccount account) {
            Log.d(TAG, "登录成功 openid: " + account.getOpenId());
            mInstace.sendMsgToGame(TapTapEventType.TAPTAP_LOGIN_SUCCESS.getValue(), account.getOpenId());
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "登录取消");
            mInstace.sendMsgToGame(TapTapEventType.TAPTAP_LOGIN_FAIL.getValue(), "cancel");
        }

        @Override
        public void onFail(TapTapException exception) {
            Log.d(TAG, "登录失败: " + exception.getMessage());
            mInstace.sendMsgToGame(TapTapEventType.TAPTAP_LOGIN_FAIL.getValue(), exception.getMessage());
        }
    };

    public void sendMsgToGame(String event, String msg) {
        PlatFormMgr.getInstance().sendMsgToGame(event, msg);
    }

    public enum TapTapEventType {

        LOGIN("LOGIN"),
        //登录成功，消息为openid
        TAPTAP_LOGIN_SUCCESS("TAPTAP_LOGIN_SUCCESS"),
        //登录取消或失败
        TAPTAP_LOGIN_FAIL("TAPTAP_LOGIN_FAIL");
        public String value;

        TapTapEventType(String v) {
            this.value = v;
        }

        public String getValue() {
            return this.value;
        }
    }
}

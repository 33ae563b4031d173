/*
 * Reports the game's analytics events to UMeng. preinit keeps the context, initSDK starts UMeng
 * analytics, and handleEvent reports each eventType with its msg as a UMeng custom event.
 */
package com.obreza.sdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMengMgr {
    public static String TAG = "UMengMgr";

    public static String mAppKey = "YOUR_UMENG_APP_KEY";
    public static String mChannel = "YOUR_CHANNEL";
    /**
     * Set by preinit; UMeng is started and reported to with it.
     */
    public static Context context;

    private static UMengMgr mInstace;

    public static UMengMgr getInstance() {
        if (mInstace == null) {
            mInstace = new UMengMgr();
        }
        return mInstace;
    }

    public void preinit(Context context) {
        this.context = context;
    }

    public void initSDK() {
        Log.e(TAG, "initSDK");
        UMConfigure.init(context, mAppKey, mChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Always returns "". Example: {"eventType":"level_start","msg":"3"} reaches UMeng as the event
     * level_start with the label 3.
     */
    public String handleEvent(String jsonStr) {
        JSONObject typesJson = JSON.parseObject(jsonStr);
        String eventType = typesJson.getString("eventType");
        String msg = typesJson.getString("msg");
        // 友盟自定义事件
        MobclickAgent.onEvent(context, eventType, msg);
        return "";
    }
}

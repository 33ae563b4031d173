/*
 * Routes bridge calls from the game to the UMeng, TapTap and GM managers, and pushes events back
 * into the JavaScript runtime. dispatchEvent picks a manager by eventType and wraps its reply with
 * msgToJSonString. sendMsgToGame builds a core.eventCenter.emit script and runs it on the GL
 * thread. preinit must be given the AppActivity before init, dispatchEvent or sendMsgToGame run,
 * because they use mInstace and mainActive.
 */
package com.obreza.sdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PlatFormMgr {

    private Context mainActive = null;

    private static PlatFormMgr mInstace;

    public PlatFormMgr() {

    }

    public static PlatFormMgr getInstance() {
        if (mInstace == null) {
            mInstace = new PlatFormMgr();
        }
        return mInstace;
    }

    /**
     * Uses mInstace directly, so getInstance must have run earlier. Example: SDK_INIT runs init,
     * ret stays "" and becomes "no msg return", then it is wrapped with eventType and msg. An
     * unknown eventType gives the same reply.
     */
    public static String dispatchEvent(String eventType, String msg) {
        String ret = "";
        if (eventType.equals(EventType.SDK_TYPE_UMENG.getValue())) {
            ret = UMengMgr.getInstance().handleEvent(msg);
        } else if (eventType.equals(EventType.SDK_TYPE_TAPTAP.getValue())) {
            ret = TapTapMgr.getInstance().handleEvent(msg);
        } else if (eventType.equals(EventType.SDK_INIT.getValue())) {
            PlatFormMgr.getInstance().init();
        } else if (eventType.equals(EventType.SDK_TYPE_GM.getValue())) {
            ret = GMAdMgr.getInstance().handleEvent(msg);
        }

        ret = ret.length() == 0 ? "no msg return" : ret;
        ret = mInstace.msgToJSonString(eventType, ret);
        return ret;
    }

    /**
     * Calls initSDK on UMeng, then TapTap, then GM, all with the context handed out by preinit.
     */
    public void init() {
        UMengMgr.getInstance().initSDK();
        TapTapMgr.getInstance().initSDK();
        GMAdMgr.getInstance().initSDK();
    }

    /**
     * Puts the two keys eventType and msg into a map and returns it as JSON text.
     */
    public String msgToJSonString(String eventType, String msg) {
        Map typesMap = new HashMap();
        typesMap.put("eventType", eventType);
        typesMap.put("msg", msg);
        return JSON.toJSONString(typesMap);
    }

    public void debugLog(String msg) {
        Log.i(EventType.LOG_TAG.getValue(), msg);
    }

    /**
     * Gives the same context to all three managers; GMAdMgr requires it to be an AppActivity.
     */
    public void preinit(Context context) {
        this.mainActive = context;
        UMengMgr.getInstance().preinit(this.mainActive);
        TapTapMgr.getInstance().preinit(this.mainActive);
        GMAdMgr.getInstance().preinit(this.mainActive);
    }

    public Context getContext() {
        return this.mainActive;
    }

    // 转义后可安全放入js单引号字符串
    private static String escapeJs(String str) {
        if (str == null) {
            return null;
        }
        // The backslash is replaced first; otherwise the backslashes added before quotes and
        // newlines would be doubled again. Example: it's becomes it\'s.
        return str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Both values are escaped before formatting, so a quote in them does not end the single-quoted
     * JS literal. The script runs on the GL thread through runOnGLThread.
     */
    public void sendMsgToGame(String event, String msg) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String script = String.format("core.eventCenter.emit('%s', '%s')", escapeJs(event), escapeJs(msg));
                Cocos2dxJavascriptJavaBridge.evalString(script);
                debugLog("java send msg to game ,msg = " + script);
            }
        };
        ((AppActivity) mInstace.mainActive).runOnGLThread(runnable);
    }
}

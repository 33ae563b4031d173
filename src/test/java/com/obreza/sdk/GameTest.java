package com.obreza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches AppActivity as the program starts, then plays the game's part: it calls dispatchEvent
 * as Cocos's reflection bridge would and reads the scripts that reached the JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Calls the bridge, then lets the SDKs answer on the main looper. */
    protected String dispatch(String eventType, String msg) {
        String reply = PlatFormMgr.dispatchEvent(eventType, msg);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The scripts the game was sent since the last call, oldest first. */
    protected List<String> gameHeard() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        ShadowLog.clear();
        return scripts;
    }

    protected static String emit(String event, String msg) {
        return "core.eventCenter.emit('" + event + "', '" + msg + "')";
    }

    protected static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}

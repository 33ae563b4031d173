/*
 * Stand-in for the Cocos engine's Cocos2dxJavascriptJavaBridge. It runs no JavaScript: it logs
 * the script, so that what the game would receive can be read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}

/*
 * The game's main Activity. It hands itself to PlatFormMgr, which passes it on to the UMeng,
 * TapTap and GM managers.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.obreza.sdk.PlatFormMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatFormMgr.getInstance().preinit(this);
    }
}

/*
 * Tests the bridge's routing and script building: an eventType no manager takes still gets the
 * standard JSON reply and reaches no manager, and sendMsgToGame escapes its message inside the
 * emit script.
 */
package com.obreza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PlatFormMgrTest extends GameTest {

    @Test
    public void unknownEventTypeGetsTheSameReplyAndReachesNoManager() throws Exception {
        // Clears the launch's log lines so that any line under a manager's tag can only come from
        // this dispatch.
        ShadowLog.clear();
        JSONObject reply = new JSONObject(dispatch("SDK_TYPE_NONE", "{\"eventType\":\"LOGIN\"}"));

        assertEquals("SDK_TYPE_NONE", reply.getString("eventType"));
        assertEquals("no msg return", reply.getString("msg"));
        for (String tag : Arrays.asList(UMengMgr.TAG, TapTapMgr.TAG, GMAdMgr.TAG)) {
            assertTrue(tag, ShadowLog.getLogsForTag(tag).isEmpty());
        }
        assertTrue(gameHeard().isEmpty());
    }

    @Test
    public void sendMsgToGameEscapesTheMessageForTheEmitScript() {
        gameHeard();
        // Expected escaping: the quote becomes \', the backslash becomes \\ and the newline
        // becomes \n, keeping the message inside one quoted script string.
        PlatFormMgr.getInstance().sendMsgToGame("EV", "it's C:\\dir\nnext");

        assertEquals(Arrays.asList("core.eventCenter.emit('EV', 'it\\'s C:\\\\dir\\nnext')"), gameHeard());
    }
}

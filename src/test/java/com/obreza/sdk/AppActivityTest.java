/*
 * Checks that launching AppActivity gives the same activity object to PlatFormMgr and to the GM,
 * UMeng and TapTap managers, and that a GM INIT dispatch gets a JSON reply echoing the eventType
 * with the msg "no msg return".
 */
package com.obreza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;

public class AppActivityTest extends GameTest {

    @Test
    public void launchHandsTheActivityToEveryManagerAndTheBridgeAnswers() throws Exception {
        assertSame(activity, PlatFormMgr.getInstance().getContext());
        assertSame(activity, GMAdMgr.app);
        assertSame(activity, UMengMgr.context);
        assertSame(activity, TapTapMgr.app);

        JSONObject reply = new JSONObject(dispatch("SDK_TYPE_GM", "{\"eventType\":\"INIT\"}"));
        assertEquals("SDK_TYPE_GM", reply.getString("eventType"));
        assertEquals("no msg return", reply.getString("msg"));
    }
}

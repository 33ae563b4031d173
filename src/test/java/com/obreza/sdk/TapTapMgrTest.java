/*
 * Checks TapTap login as the game sees it: LOGIN before SDK_INIT reaches the game as
 * TAPTAP_LOGIN_FAIL with the failure message, and LOGIN afterwards reaches it as
 * TAPTAP_LOGIN_SUCCESS with an openid.
 */
package com.obreza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TapTapMgrTest extends GameTest {

    @Test
    public void loginFailsBeforeInitAndGivesAnOpenidAfter() {
        // Clears the log so that anything logged at launch isn't counted.
        gameHeard();
        dispatch("SDK_TYPE_TAPTAP", "{\"eventType\":\"LOGIN\"}");
        assertEquals(Arrays.asList(emit("TAPTAP_LOGIN_FAIL", "TapTapSdk is not initialized")), gameHeard());

        dispatch("SDK_INIT", "");
        // Drops anything SDK_INIT sent the game, so only the login's reply is checked.
        gameHeard();
        dispatch("SDK_TYPE_TAPTAP", "{\"eventType\":\"LOGIN\"}");
        List<String> heard = gameHeard();
        assertEquals(1, heard.size());
        // Thirty-six hex digits and dashes is the length of UUID.toString().
        assertTrue(heard.get(0), heard.get(0).matches(
                "core\\.eventCenter\\.emit\\('TAPTAP_LOGIN_SUCCESS', '[0-9a-f-]{36}'\\)"));
    }
}

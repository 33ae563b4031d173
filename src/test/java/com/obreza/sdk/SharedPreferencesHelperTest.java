/*
 * Stores one value of each type through one helper, reads them back with defaults of the same
 * type, then uses a second helper on the same name to check that both see the same entries,
 * removals and clearing.
 */
package com.obreza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SharedPreferencesHelperTest extends GameTest {

    @Test
    public void typedValuesRoundTripThroughOneFile() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(activity, "game");
        helper.put("name", "hero");
        helper.put("level", 7);
        helper.put("music", true);
        helper.put("volume", 0.5f);
        // 9000000000 is above Integer.MAX_VALUE (2147483647), so it reads back intact only if it
        // was stored as a long.
        helper.put("coins", 9000000000L);
        helper.put("speed", 2.5d);

        assertEquals("hero", helper.getSharedPreference("name", ""));
        assertEquals(7, helper.getSharedPreference("level", 0));
        assertEquals(true, helper.getSharedPreference("music", false));
        assertEquals(0.5f, helper.getSharedPreference("volume", 0f));
        assertEquals(9000000000L, helper.getSharedPreference("coins", 0L));
        // A double put is expected back as the string "2.5", read with a String default, so
        // doubles are kept as text.
        assertEquals("2.5", helper.getSharedPreference("speed", ""));
        assertEquals(3, helper.getSharedPreference("missing", 3));

        // A second helper on "game" counting all six keys shows both helpers read and write one
        // preferences file.
        SharedPreferencesHelper sameFile = new SharedPreferencesHelper(activity, "game");
        assertEquals(6, sameFile.getAll().size());
        helper.remove("level");
        assertFalse(sameFile.contain("level"));
        assertTrue(sameFile.contain("name"));
        helper.clear();
        assertTrue(sameFile.getAll().isEmpty());
    }
}

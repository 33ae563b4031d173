/*
 * Checks that SDK_INIT starts UMeng and that an event sent through SDK_TYPE_UMENG, here
 * level_start with msg 3, is found in UMeng's ua.db once the activity is paused and stopped.
 */
package com.obreza.sdk;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;

public class UMengMgrTest extends GameTest {

    @Test
    public void initStartsUMengAndTheGameEventIsRecordedByUMeng() throws Exception {
        dispatch("SDK_INIT", "");
        assertTrue(UMConfigure.getInitStatus());

        dispatch("SDK_TYPE_UMENG", "{\"eventType\":\"level_start\",\"msg\":\"3\"}");
        // UMeng writes the events it holds to its own database when the game goes to the background.
        controller.pause().stop();
        assertTrue(umengRecorded("level_start"));
    }

    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), because the database and its rows
     * may appear after stop returns; gives false if the event never shows.
     */
    private boolean umengRecorded(String eventId) throws InterruptedException {
        for (int wait = 0; wait < 100; wait++) {
            if (activity.getDatabasePath("ua.db").exists()) {
                SQLiteDatabase db = activity.openOrCreateDatabase("ua.db", 0, null);
                // Looks for a row in __et whose __e column equals the event id; querying before
                // the table exists throws, which is caught so the loop retries.
                try (Cursor events = db.rawQuery("SELECT __e FROM __et WHERE __e = ?", new String[]{eventId})) {
                    if (events.moveToFirst()) {
                        return true;
                    }
                } catch (RuntimeException tableNotYetMade) {
                    // UMeng is still creating its tables
                }
            }
            Thread.sleep(100);
        }
        return false;
    }
}

/*
 * Checks that JallerioDT can copy its database into DBpath and open it, and that runQuery then
 * returns a Cursor over the images table, calling CopyDB, OpenDb and runQuery in that order.
 */
package com.jallerio.handawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JallerioDTTest {
    @Test
    public void copiesOpensAndQueriesTheBundledDatabase() throws Exception {
        // The device gives the app its data folder; the host has none.
        new File(JallerioDT.DBpath).mkdirs();
        JallerioDT dt = new JallerioDT(RuntimeEnvironment.getApplication());
        dt.CopyDB();
        dt.OpenDb();
        Cursor row = dt.runQuery("SELECT id, image FROM images WHERE id = 12");
        assertTrue(row.moveToFirst());
        assertEquals(12, row.getInt(0));
        assertEquals("h12", row.getString(1));
        // A count of exactly 1 shows that id 12 matches one row, with no duplicate ids.
        assertEquals(1, row.getCount());
        row.close();
        // The test closes the db field directly once it has closed the Cursor.
        dt.db.close();
    }
}

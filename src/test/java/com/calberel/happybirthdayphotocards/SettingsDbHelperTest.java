/*
 * Checks that SettingsDbHelper seeds its ItemList table with seven cards from a settings XML and
 * that an upgrade rebuilds the table. Row ids run 1 to 7, and each style names a drawable s1 to s7
 * that must exist.
 */
package com.calberel.happybirthdayphotocards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsDbHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void seedsTheCardsFromSettingsXml() {
        List<SettingItem> cards = new SettingsDbHelper(app).getAllItems();
        assertEquals(7, cards.size());
        for (int i = 0; i < cards.size(); i++) {
            assertEquals(i + 1, cards.get(i).id);
            assertEquals("s" + (i + 1), cards.get(i).style);
            // A getIdentifier result of 0 would mean the style names no drawable.
            assertNotEquals(0, app.getResources().getIdentifier(cards.get(i).style, "drawable", app.getPackageName()));
        }
        assertEquals("Happy Birthday", cards.get(0).caption);
        assertEquals("Wishing you a day full of joy.", cards.get(0).message);
    }

    @Test
    public void upgradeRebuildsTheTable() {
        SettingsDbHelper helper = new SettingsDbHelper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Keeping only rows with i of 2 or less leaves two; onUpgrade from 1 to 2 restores all
        // seven.
        db.execSQL("DELETE FROM ItemList WHERE i > 2");
        assertEquals(2, helper.getAllItems().size());
        helper.onUpgrade(db, 1, 2);
        assertEquals(7, helper.getAllItems().size());
    }
}

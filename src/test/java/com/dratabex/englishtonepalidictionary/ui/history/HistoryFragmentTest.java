/*
 * Tests the history screen. Before each test, the rows with ids 2, 5 and 9 are marked as seen by a
 * direct SQL update on the nepali_history column, and the screen is then opened from the drawer.
 * The tests check the listed rows, that tapping a row opens its meaning, that removing one row
 * leaves the rest, and that confirming clear-all empties the list.
 */
package com.dratabex.englishtonepalidictionary.ui.history;

import static com.dratabex.englishtonepalidictionary.ui.home.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import app.work.scheduling.DictionaryDatabase;
import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    MainActivity activity;
    HistoryFragment history;

    @Before
    public void open() {
        activity = startApp();
        // The update runs before the screen opens, so the screen lists these three rows.
        DictionaryDatabase.database.execSQL("update dict_nepali set nepali_history = 1 where id in (2, 5, 9)");
        shadowOf(activity).clickMenuItem(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idle();
        history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private int rows() {
        return history.listView.getAdapter().getCount();
    }

    @Test
    public void listsTheHistory() {
        assertEquals(3, rows());
        assertEquals("cat", text(row(history.listView, 1), R.id.titleText));
    }

    @Test
    public void tappingARowOpensItsMeaning() {
        row(history.listView, 0).findViewById(R.id.tagLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeaningOfWord.class.getName(), next.getComponent().getClassName());
        // Row 0 opens id 2, the lowest of the marked ids.
        assertEquals("2", next.getStringExtra("Word"));
    }

    @Test
    public void removeTakesOneWordOff() {
        row(history.listView, 0).findViewById(R.id.idDragHandleButton).performClick();
        assertEquals(2, rows());
        // After row 0 is removed, cat, which was in row 1, becomes row 0.
        assertEquals("cat", text(row(history.listView, 0), R.id.titleText));
    }

    @Test
    public void clearAllEmptiesTheList() {
        HistoryFragment.Companion.getClearAllView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows());
    }
}

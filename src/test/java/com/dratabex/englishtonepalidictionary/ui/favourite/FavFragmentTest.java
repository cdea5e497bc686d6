/*
 * Tests the favourites screen on the bundled word list. Before each test, ids 1, 4 and 11 are
 * marked favourite through DictionaryDatabase, and the screen is opened from the drawer. The tests
 * read rows through the HomeFragmentTest helpers, open a word's meaning, remove one word, and
 * answer the clear-all dialog both ways.
 */
package com.dratabex.englishtonepalidictionary.ui.favourite;

import static com.dratabex.englishtonepalidictionary.ui.home.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
public class FavFragmentTest {
    MainActivity activity;
    FavFragment fav;

    @Before
    public void open() {
        activity = startApp();
        // Marking happens before the screen opens, so the list is built with all three.
        for (String id : new String[]{"1", "4", "11"}) DictionaryDatabase.markFavorite(id);
        shadowOf(activity).clickMenuItem(R.id.nav_favourite);
        shadowOf(Looper.getMainLooper()).idle();
        fav = (FavFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private int rows() {
        // Counts rows through the adapter rather than visible children, so rows off screen count
        // too.
        return fav.listView.getAdapter().getCount();
    }

    /**
     * Taps the companion's clear-all view, presses the given button of the newest AlertDialog, and
     * drains the main looper so the list can update.
     */
    private void answerClear(int button) {
        FavFragment.Companion.getClearAllView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheFavourites() {
        assertEquals(3, rows());
        assertEquals("book", text(row(fav.listView, 1), R.id.titleText));
        assertEquals(View.VISIBLE, FavFragment.Companion.getClearAllView().getVisibility());
    }

    @Test
    public void tappingARowOpensItsMeaning() {
        row(fav.listView, 2).findViewById(R.id.tagLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeaningOfWord.class.getName(), next.getComponent().getClassName());
        // The Word extra carries id 11 for row 2.
        assertEquals("11", next.getStringExtra("Word"));
    }

    @Test
    public void removeTakesOneWordOff() {
        row(fav.listView, 1).findViewById(R.id.idDragHandleButton).performClick();
        assertEquals(2, rows());
        assertEquals("dog", text(row(fav.listView, 1), R.id.titleText));
    }

    @Test
    public void clearAllEmptiesTheList() {
        answerClear(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rows());
    }

    @Test
    public void clearDialogNoKeepsTheList() {
        answerClear(DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves all three favourites listed.
        assertEquals(3, rows());
    }
}

/*
 * Robolectric tests of the word-meaning screen. Each test starts the app, opens MeaningOfWord on a
 * dictionary row id passed as the "Word" extra, then clicks its buttons and checks the views, the
 * stored row, started intents, toasts or speech output. The column and background helpers read
 * back what the screen wrote, so the results are checked where they are kept rather than only on
 * screen.
 */
package com.dratabex.englishtonepalidictionary.ui.meaning;

import static com.dratabex.englishtonepalidictionary.ui.home.HomeFragmentTest.startApp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import app.work.scheduling.DictionaryDatabase;
import com.dratabex.englishtonepalidictionary.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeaningOfWordTest {

    /** Home opens the dictionary; then the screen is opened on row id. */
    private static MeaningOfWord open(String id) {
        startApp();
        return again(id);
    }

    private static MeaningOfWord again(String id) {
        // The row id travels as a String extra. setup() runs create, start and resume, so the
        // screen has already read its row by the time it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeaningOfWord.class).putExtra("Word", id);
        return Robolectric.buildActivity(MeaningOfWord.class, intent).setup().get();
    }

    private static String column(String column, String id) {
        // Reads one column of one row straight from the shared database, with the id bound as a
        // query parameter; the column name is spliced into the SQL, so callers pass only the fixed
        // column names used here. Flags therefore come back as the strings "1" or "0".
        // Try-with-resources closes the cursor. For an id with no row, moveToFirst fails and
        // getString throws CursorIndexOutOfBoundsException.
        try (Cursor c = DictionaryDatabase.database.rawQuery("select " + column + " from dict_nepali where id = ?", new String[]{id})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static int background(MeaningOfWord m) {
        // Compares the resource id the button background was created from, read through its
        // Robolectric shadow, so the test checks which heart drawable (love or love_r) is set
        // rather than any pixels.
        return shadowOf(m.getFavButton().getBackground()).getCreatedFromResId();
    }

    @Test
    public void openShowsWordAndMeaningAndSetsHistory() {
        // No click is made, yet nepali_history for row 5 is expected to be "1" once the screen has
        // opened.
        MeaningOfWord m = open("5");
        assertEquals("cat", m.getWordView().getText().toString());
        // The meaning view is expected to show the stored meaning with the literal suffix
        // "clueTextView@" after it.
        assertEquals("बिरालोclueTextView@", m.getMeaningView().getText().toString());
        assertEquals("1", column("nepali_history", "5"));
        assertFalse(m.isFav());
        assertEquals(R.drawable.love, background(m));
    }

    @Test
    public void favouriteTogglesTheFlagBothWays() {
        MeaningOfWord m = open("5");
        // One click writes nepali_fav = "1" to the row and swaps the background to love_r.
        m.getFavButton().performClick();
        assertEquals("1", column("nepali_fav", "5"));
        assertEquals(R.drawable.love_r, background(m));
        // A fresh screen on the same row must read the flag back from the database, which shows
        // the favourite state is kept in the row and not in the activity; its click then clears
        // the flag to "0".
        MeaningOfWord reopened = again("5");
        assertTrue(reopened.isFav());
        reopened.getFavButton().performClick();
        assertEquals("0", column("nepali_fav", "5"));
        assertEquals(R.drawable.love, background(reopened));
    }

    @Test
    public void shareSendsTheWordThroughAChooser() {
        MeaningOfWord m = open("5");
        m.getShareButton().performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent; getNextStartedActivity takes
        // the recorded intent so the wrapped one can be unpacked.
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Word :- cat"));
    }

    @Test
    public void speakReadsTheWord() {
        MeaningOfWord m = open("5");
        m.getSpeakButton().performClick();
        assertEquals("cat", shadowOf(m.getTextToSpeech()).getLastSpokenText());
    }

    @Test
    public void clickViewSpeaksTheMeaningOrSaysNepaliIsNotSupported() {
        MeaningOfWord m = open("5");
        // setNepaliSupported picks the branch taken by clickView: when true, the meaning goes to
        // the Nepali speech engine; when false, a toast containing "not supported" is shown
        // instead.
        m.setNepaliSupported(true);
        m.findViewById(R.id.clickView).performClick();
        assertEquals("बिरालोclueTextView@", shadowOf(m.getNepaliTextToSpeech()).getLastSpokenText());
        m.setNepaliSupported(false);
        m.findViewById(R.id.clickView).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not supported"));
    }

    @Test
    public void copyPutsTheWordOnTheClipboard() {
        MeaningOfWord m = open("5");
        m.getCopyButton().performClick();
        ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        // startsWith is used because the copied text may hold more than the word itself.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("cat"));
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeaves() {
        MeaningOfWord m = open("5");
        m.getBackButton().performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void anIdInNoRowCannotBeShown() {
        startApp();
        // Id 999 has no row, so the cursor read inside setup throws, and the screen is never
        // built.
        assertThrows(CursorIndexOutOfBoundsException.class, () -> again("999"));
    }
}

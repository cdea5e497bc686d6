/*
 * Tests the home screen's word list and search, and provides the static helpers that the
 * favourites and history tests also import. startApp builds MainActivity and waits until home's
 * list has an adapter. waitFor polls a condition while draining the main looper, and row and text
 * read a list row and a text inside it. Search is driven by setting the search box text and
 * waiting for the adapter to reach the expected count.
 */
package com.dratabex.englishtonepalidictionary.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    MainActivity activity;
    HomeFragment home;

    /** Starts the app and waits until Home lists its words. */
    public static MainActivity startApp() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment h = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        // The words load off the main thread, so setup blocks until the adapter exists.
        waitFor(() -> h.resultList.getAdapter() != null);
        return a;
    }

    public static void waitFor(BooleanSupplier done) {
        // Runs up to 500 rounds of draining the looper and sleeping 10 ms, about five seconds in
        // all. The final assert fails the test if done is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // An interrupt becomes a test failure rather than being ignored.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    public static View row(ListView list, int position) {
        // A fresh row view is built from the adapter, so rows off screen can be read too.
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Before
    public void start() {
        activity = startApp();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void search(String text, int rows) {
        home.searchBox.setText(text);
        // Filtering completes asynchronously, so the call waits until the adapter holds exactly
        // the expected number of rows.
        waitFor(() -> home.adapter.getCount() == rows);
    }

    @Test
    public void startListsEveryWordWithItsMeaning() {
        assertEquals(50, home.resultList.getAdapter().getCount());
        View first = row(home.resultList, 0);
        assertEquals("apple", text(first, R.id.titleText));
        assertEquals("स्याउclueTextView@", text(first, R.id.meaningText));
    }

    @Test
    public void typingFiltersToWordsStartingWithTheText() {
        search("do", 2);
        assertEquals("dog", text(row(home.resultList, 0), R.id.titleText));
        assertEquals("door", text(row(home.resultList, 1), R.id.titleText));
    }

    @Test
    public void emptySearchTextListsEveryWordAgain() {
        search("zz", 0);
        // Emptying the text after a search with no matches brings back all 50 words.
        search("", 50);
    }

    @Test
    public void speechResultFillsTheSearchBox() {
        home.getBinding().searchButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("water", "waiter")));
        // Of the two recognised results, only the first, water, goes into the box, and it matches
        // one word.
        shadow.receiveResult(asked, Activity.RESULT_OK, result);
        assertEquals("water", home.searchBox.getText().toString());
        waitFor(() -> home.adapter.getCount() == 1);
    }

    @Test
    public void clearButtonEmptiesTheSearchBox() {
        search("cat", 1);
        home.clearButton.performClick();
        assertEquals("", home.searchBox.getText().toString());
        waitFor(() -> home.adapter.getCount() == 50);
    }

    @Test
    public void tappingARowOpensItsMeaning() {
        row(home.resultList, 3).findViewById(R.id.tagLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeaningOfWord.class.getName(), next.getComponent().getClassName());
        // Row 3 opens id 4.
        assertEquals("4", next.getStringExtra("Word"));
    }
}

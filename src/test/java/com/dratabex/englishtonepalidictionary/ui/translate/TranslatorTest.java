/*
 * Robolectric tests of the translation screen and its on-screen Nepali keyboard. The helpers click
 * a view and then drain the main looper so that posted work, such as suggestion updates, has run
 * before anything is read. Tests cover what each key commits in the three keyboard layouts, prefix
 * suggestions, deletion, translation through a local HTTP server whose address is passed in the
 * "translate.address" system property, shutdown of the speech engine, the empty-input toast, and
 * the copy and share buttons.
 */
package com.dratabex.englishtonepalidictionary.ui.translate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.sun.net.httpserver.HttpServer;
import constants.AppConstants;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    private Translator t;

    private void open() {
        t = Robolectric.buildActivity(Translator.class).setup().get();
        click(R.id.edt_input); // shows the on-screen keyboard
    }

    private void click(int id) {
        t.findViewById(id).performClick();
        // Idling after every click lets posted updates settle, so later assertions see the final
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String input() {
        return t.getInputEditText().getText().toString();
    }

    private List<String> shown() {
        RecyclerView row = t.findViewById(R.id.suggestionRecyclerView);
        List<String> words = new ArrayList<>();
        // Only the rows currently laid out are read, so the result is what is visible rather than
        // the adapter's full data.
        for (int i = 0; i < row.getChildCount(); i++) {
            words.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /** Each key's label is what it commits, in the plain, shift and number layouts. */
    @Test
    public void keysOfEachLayoutCommitTheirText() {
        // The screen is reached the way the app opens it: the menu click records an intent, and
        // that intent is reused to build Translator.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_translate);
        Intent started = shadowOf(main).getNextStartedActivity();
        t = Robolectric.buildActivity(Translator.class, started).setup().get();
        SparseArray<String> keys = AppConstants.nepaliKeys;
        // Mode 0 is the plain layout; button21 switches to shift and then button31 to numbers, and
        // each layout is confirmed with getKeyboardMode before its keys are tried.
        for (int mode = 0; mode < 3; mode++) {
            if (mode == 1) click(R.id.button21);
            if (mode == 2) click(R.id.button31);
            assertEquals(new String[]{"Nepali", "Nepali_Shift", "Nepali_No"}[mode], t.getKeyboardMode());
            // Each key from nepaliKeys is clicked on an emptied input, so the input then holds
            // only that key's text; a key that is not a TextView is expected to commit "\n".
            for (int i = 0; i < keys.size(); i++) {
                View key = t.findViewById(keys.keyAt(i));
                t.getInputEditText().setText("");
                key.performClick();
                String label = key instanceof TextView ? ((TextView) key).getText().toString() : "\n";
                assertEquals(label, input());
            }
        }
    }

    @Test
    public void typedPrefixShowsSuggestionsAndTapReplacesTheWord() {
        open();
        click(R.id.consonents9); // क
        // One consonant is expected to give several words that begin with it; the second consonant
        // narrows the list to one word, and tapping that word replaces the typed prefix.
        assertTrue(shown().contains("कलम") && shown().contains("काम"));
        click(R.id.consonents15); // म
        assertEquals(List.of("कमल"), shown());
        ((RecyclerView) t.findViewById(R.id.suggestionRecyclerView)).getChildAt(0).performClick();
        assertEquals("कमल", input());
    }

    @Test
    public void wordWithAnApostropheGetsNoSuggestions() {
        open();
        click(R.id.consonents9); // क
        // Pressing button31 before and after the apostrophe key switches into the layout that has
        // it and back again, so the next key commits a consonant.
        click(R.id.button31);
        click(R.id.povot11); // '
        click(R.id.button31);
        click(R.id.consonents15); // म
        assertEquals("क'म", input());
        // Once the word contains an apostrophe, the suggestion list is expected to be empty.
        assertEquals(List.of(), shown());
    }

    @Test
    public void deleteRemovesACharacterOrTheSelection() {
        open();
        click(R.id.consonents1);
        click(R.id.consonents2);
        click(R.id.consonents3); // बहग
        // A click deletes the one character before the cursor, and the suggestions follow the
        // shorter prefix; a long click is also expected to remove just one character.
        click(R.id.deleteKey);
        assertEquals("बह", input());
        assertEquals(List.of("बहिनी"), shown());
        t.findViewById(R.id.deleteKey).performLongClick();
        assertEquals("ब", input());
        t.getInputEditText().setText("घर बाटो");
        // Selecting offsets 2 to 7 of the seven-character "घर बाटो" covers the space and the
        // second word, and one delete removes the whole selection, leaving "घर".
        t.getInputEditText().setSelection(2, 7);
        click(R.id.deleteKey);
        assertEquals("घर", input());
    }

    @Test
    public void translateAndChoosingALanguageShowTheServicesAnswer() throws Exception {
        // Port 0 lets the server take any free port, which is read back for the property; the
        // finally block clears the property and stops the server whatever the outcome.
        HttpServer server = TranslateServer.start(0);
        System.setProperty("translate.address", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            open();
            t.getInputEditText().setText(" नमस्ते संसार ");
            click(R.id.btn_translate);
            // The expected result keeps the leading and trailing spaces of the input exactly.
            assertEquals(" नमस्ते संसार ", awaitTranslation());
            t.getTranslateTextView().setText("");
            t.getInputEditText().setText("घर छ। बाटो छ।");
            click(R.id.btn_translate);
            assertEquals("घर छ। बाटो छ।", awaitTranslation());
            t.getTranslateTextView().setText("");
            // Choosing spinner position 51 alone, with no translate click, is expected to fetch a
            // new translation and set targetLanguageCode to "ne".
            t.getLanguageSpinner().setSelection(51, false); // Nepali
            assertEquals("घर छ। बाटो छ।", awaitTranslation());
            assertEquals("ne", t.targetLanguageCode);
        } finally {
            System.clearProperty("translate.address");
            server.stop(0);
        }
    }

    private String awaitTranslation() throws InterruptedException {
        // The reply arrives off the main thread. Each pass sleeps 50 ms of real time and then runs
        // 50 ms of looper time, for at most 200 passes (about 10 s), and returns whatever is
        // shown, which may still be empty.
        for (int i = 0; i < 200 && t.getTranslateTextView().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return t.getTranslateTextView().getText().toString();
    }

    @Test
    public void closingTheScreenShutsTheSpeechEngineDown() {
        ActivityController<Translator> screen = Robolectric.buildActivity(Translator.class).setup();
        // The engine is taken before destroy because its shadow is checked afterwards.
        TextToSpeech speech = screen.get().textToSpeech;
        screen.destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void emptyInputShowsTheToast() {
        open();
        ShadowToast.reset();
        // Input made only of whitespace counts as empty.
        t.getInputEditText().setText(" \n");
        click(R.id.btn_translate);
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShare() {
        open();
        ClipboardManager clipboard = t.getSystemService(ClipboardManager.class);
        t.getInputEditText().setText(" नमस्ते ");
        t.getTranslateTextView().setText("hello");
        click(R.id.ivShare);
        // As tested, ivShare puts the trimmed input on the clipboard, ivSwap puts the translation
        // there, ivCopyText shares the input, and ivClearText shares the translation, each share
        // prefixed with "Word :- ".
        assertEquals("नमस्ते", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.ivSwap);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.ivCopyText);
        assertEquals("Word :- नमस्ते", shared());
        click(R.id.ivClearText);
        assertEquals("Word :- hello", shared());
        t.getInputEditText().setText("");
        click(R.id.ivShare);
        // With empty input, ivShare shows this toast instead of copying.
        assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast());
    }

    private String shared() {
        Intent chooser = shadowOf(t).getNextStartedActivity();
        // Unwraps the chooser to the ACTION_SEND intent inside it and returns that intent's text.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }
}

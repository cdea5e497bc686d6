/*
 * Click listener for one suggestion row that replaces the word being typed with the suggestion at
 * its index. Through the translator's InputConnection it deletes lastWord's length plus one
 * character before the cursor, then commits the suggestion with the cursor placed after it.
 * Exceptions inside the try, such as a null connection or an out-of-range index, are caught and
 * ignored.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;

import suggestion.SuggestionClickHandler;

import android.view.View;
import android.view.inputmethod.InputConnection;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import java.util.ArrayList;

public final class SuggestionClickListener implements View.OnClickListener {
    public final int index;
    public final SuggestionAdapter adapter;

    public SuggestionClickListener(SuggestionAdapter suggestionAdapter, int index) {
        this.adapter = suggestionAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SuggestionClickHandler clickHandler = this.adapter.clickHandler;
        Translator translator = (Translator) clickHandler.translator;
        try {
            InputConnection inputConnection = translator.inputConnection;
            Intrinsics.checkNotNull(inputConnection);
            // For example, lastWord "hel" removes 4 characters before the cursor.
            inputConnection.deleteSurroundingText(translator.lastWord.length() + 1, 0);
            inputConnection.commitText((CharSequence) ((ArrayList) clickHandler.suggestions).get(this.index), 1);
        } catch (Exception unused) {
        }
    }
}

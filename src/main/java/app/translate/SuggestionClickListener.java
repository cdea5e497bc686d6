package app.translate;

import kotlin.jvm.internal.Intrinsics;

import suggestion.SuggestionClickHandler;

import android.view.View;
import android.view.inputmethod.InputConnection;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import java.util.ArrayList;

public final class SuggestionClickListener implements View.OnClickListener {
    public final int index;
    public final SuggestionAdapter host;

    public SuggestionClickListener(SuggestionAdapter suggestionAdapter, int index) {
        this.host = suggestionAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int position = this.index;
        SuggestionClickHandler clickHandler = this.host.clickHandler;
        Translator translator = (Translator) clickHandler.h;
        // Any exception, such as a position past the end of the suggestion list, is caught and
        // dropped, so the click then does nothing.
        try {
            InputConnection inputConnection = translator.inputConnection;
            Intrinsics.checkNotNull(inputConnection);
            // Removes the typed word plus one more character before the cursor, then commits the
            // suggestion in its place. For example, typed "cat" removes 4 characters.
            inputConnection.deleteSurroundingText(translator.lastWord.length() + 1, 0);
            InputConnection inputConnection2 = translator.inputConnection;
            Intrinsics.checkNotNull(inputConnection2);
            inputConnection2.commitText((CharSequence) ((ArrayList) clickHandler.i).get(position), 1);
        } catch (Exception unused) {
        }
    }
}

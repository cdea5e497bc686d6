/*
 * Item-selection listener whose behavior depends on classId. For the translator, choosing a
 * language stores the spinner's text, its index and the matching code from languageCodes, hides
 * the keyboard layout, trims the input text, and, when that text is non-empty and the device is
 * online, starts a TranslateTask; empty input shows a toast instead. For a drop-down popup, a real
 * selection un-hides the list's selection.
 */
package app.translate;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

import constants.AppConstants;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int classId;
    public final Object target;

    public SpinnerSelectionListener(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    private final void ignoreParent(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // classId 0 treats target as the Translator owning the language spinner. Any other value
        // treats it as a DropDownPopup.
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                Intrinsics.checkNotNullParameter(view, "view");
                Translator translator = (Translator) this.target;
                AdapterView spinner = translator.languageSpinner;
                // The spinner is a lateinit property, so reading it before assignment throws
                // UninitializedPropertyAccessException rather than a NullPointerException.
                if (spinner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinner");
                    throw null;
                }
                String selectedItem = spinner.getSelectedItem().toString();
                Intrinsics.checkNotNullParameter(selectedItem, "<set-?>");
                translator.selectedLanguageName = selectedItem;
                translator.selectedIndex = position;
                Log.d(Intrinsics.stringPlus(translator.statusPrefix, "position"), "" + translator.selectedIndex);
                Log.d(Intrinsics.stringPlus(translator.statusPrefix, "item"), "" + translator.selectedLanguageName);
                // position indexes both the spinner and languageCodes, so the codes must follow
                // the spinner's item order; a shorter array throws ArrayIndexOutOfBoundsException.
                String[] languageCodes = translator.languageCodes;
                Intrinsics.checkNotNull(languageCodes);
                translator.targetLanguageCode = languageCodes[position];
                String tag = Intrinsics.stringPlus(translator.statusPrefix, "abc");
                String language = translator.targetLanguageCode;
                Intrinsics.checkNotNull(language);
                Log.d(tag, language);
                translator.getKeyboardLayout().setVisibility(View.GONE);
                String input = translator.getInputEditText().getText().toString();
                // Strip characters up to U+0020 from both ends of the input
                int end = input.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = Intrinsics.compare(input.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (isBlank) {
                        end--;
                    } else {
                        break;
                    }
                }
                String trimmed = input.subSequence(start, end + 1).toString();
                Intrinsics.checkNotNullParameter(trimmed, "<set-?>");
                // The trimmed text is stored on the translator even when empty, before the empty
                // check returns.
                translator.word = trimmed;
                if (trimmed.length() <= 0) {
                    Toast.makeText(translator.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    String word = translator.word;
                    if (word != null) {
                        String encode = URLEncoder.encode(word, "utf-8");
                        Intrinsics.checkNotNullParameter(encode, "<set-?>");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("word");
                        throw null;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The task is given the editor's untrimmed text. When offline, nothing is started
                // and no message is shown.
                if (AppConstants.isOnline(translator)) {
                    new TranslateTask(translator).execute(new String[]{translator.getInputEditText().getText().toString()});
                }
                return;
            }
            default:
                // -1 means no valid position. Only a real selection un-hides the list's selection,
                // and only while dropDownList exists.
                if (position != -1) {
                    DropDownListView listView = ((DropDownPopup) this.target).dropDownList;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.classId) {
            case 0:
                // For classId 0 an empty selection only checks its parameter; nothing else
                // changes.
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                return;
            default:
                return;
        }
    }
}

/*
 * Click handler for two home-fragment actions, picked by kind: 0 launches the system speech
 * recognizer with a free-form model, the default locale and a prompt, with its result returned to
 * the fragment under speechRequestCode; any other kind clears the search box.
 */
package app.list2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public SpeechClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // The Locale object is passed as a Serializable extra.
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", "Speak to text");
                try {
                    // If the intent cannot be started, for example when no recognizer is
                    // installed, the exception's message is shown as a toast.
                    fragment.startActivityForResult(intent, fragment.speechRequestCode);
                    break;
                } catch (Exception e) {
                    Toast.makeText(fragment.requireContext(), " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                // searchBox must be bound; checkNotNull throws otherwise.
                TextView searchBox = fragment.searchBox;
                Intrinsics.checkNotNull(searchBox);
                searchBox.setText("");
                break;
        }
    }
}

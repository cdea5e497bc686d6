package input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

/** Touching the Translator's input shows the on-screen keyboard and hides the system one. */
public final class KeyTouchListener implements View.OnTouchListener {
    public final Translator translator;

    /** kind: only 1 exists. */
    public KeyTouchListener(int kind, Translator translator) {
        this.translator = translator;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        translator.keyboardLayout.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager =
                (InputMethodManager) translator.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Not consumed: the field still places the cursor and runs its click and long-click listeners.
        return false;
    }
}

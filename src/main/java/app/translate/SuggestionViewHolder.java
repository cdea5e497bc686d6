package app.translate;

import android.view.View;
import android.widget.TextView;

import t0.U_2;

public final class SuggestionViewHolder extends U_2 {
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public TextView textView;

    public SuggestionViewHolder(View view) {
        super(view);
    }
}

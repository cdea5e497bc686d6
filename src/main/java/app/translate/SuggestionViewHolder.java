/*
 * RecyclerView holder for one suggestion row; textView is not set here and stays null until
 * assigned from outside.
 */
package app.translate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SuggestionViewHolder(View view) {
        super(view);
    }
}

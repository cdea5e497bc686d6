/*
 * Shows each word in the list as one tappable TextView. The list is kept by reference, so the item
 * count follows the caller's own list.
 */
package app.translate;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import suggestion.SuggestionClickHandler;

/** The suggestion row of the Translator: one TextView a word; a tap replaces the typed word. */
public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {
    public final ArrayList<String> suggestions;
    public final SuggestionClickHandler clickHandler;

    public SuggestionAdapter(ArrayList<String> suggestions, SuggestionClickHandler clickHandler) {
        this.suggestions = suggestions;
        this.clickHandler = clickHandler;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code, with no layout. The text size is in sp by default, and the padding is in
        // pixels.
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(20);
        textView.setPadding(24, 8, 24, 8);
        SuggestionViewHolder holder = new SuggestionViewHolder(textView);
        holder.textView = textView;
        return holder;
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        holder.textView.setText(suggestions.get(position));
        // Each bind sets a new listener carrying this adapter and the bound position, replacing
        // the one a recycled holder had before.
        holder.textView.setOnClickListener(new SuggestionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}

/*
 * Fills recycled list2_row views from cursor rows through a holder cached in each row's tag. Each
 * row's id goes into the tags of its container and remove icon, which is how ItemClickListener
 * tells which row was tapped.
 */
package app.list;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import com.dratabex.englishtonepalidictionary.R;

/**
 * Rows of getFavorites / getHistory (id, nepali_word, nepali_meaning) in list2_row. The row opens
 * the word; its icon removes it. ItemClickListener swaps cursor and calls notifyDataSetChanged.
 */
public final class WordListAdapter extends BaseAdapter {
    public final FragmentActivity context;
    /**
     * Not final so a new cursor can be put in. getCount and getView read it on every call.
     */
    public Cursor cursor;

    public WordListAdapter(FragmentActivity context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not row data. Row values are read from the cursor in
        // getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        WordViewHolder holder;
        // A new view is inflated only when none is recycled. The holder saves repeating the
        // findViewById lookups on reuse.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.list2_row, parent, false);
            holder = new WordViewHolder();
            holder.container = row.findViewById(R.id.tagLayout);
            holder.removeIcon = row.findViewById(R.id.idDragHandleButton);
            holder.wordText = row.findViewById(R.id.titleText);
            holder.meaningText = row.findViewById(R.id.meaningText);
            row.setTag(holder);
        } else {
            holder = (WordViewHolder) row.getTag();
        }
        // Moves first because reads come from the current row, so position 3 reads the fourth row.
        // Columns 0, 1 and 2 follow the query's column order.
        cursor.moveToPosition(position);
        String id = cursor.getString(0);
        holder.wordText.setText(cursor.getString(1));
        holder.meaningText.setText(cursor.getString(2));
        holder.container.setTag(id);
        holder.removeIcon.setTag(id);
        // Fresh listeners are set on every bind and replace those left on a recycled row.
        holder.container.setOnClickListener(new ItemClickListener(0, this));
        holder.removeIcon.setOnClickListener(new ItemClickListener(1, this));
        return row;
    }
}

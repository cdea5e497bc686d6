package workers;

import android.app.Activity;
import android.database.Cursor;

import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;

import app.work.scheduling.DictionaryDatabase;

/**
 * Kind 10 (the only kind) lists the words that start with the search text, with the columns of
 * getAllWords, and swaps them into Home's list on the UI thread.
 */
public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public WorkerRunnable(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String text = fragment.searchBox.getText().toString();
        Cursor cursor = DictionaryDatabase.database.query("dict_nepali",
                new String[]{"rowid _id", "id", "nepali_word", "nepali_meaning", "nepali_fav"},
                "nepali_word LIKE ?", new String[]{text + "%"}, null, null, null);
        cursor.moveToFirst();
        Activity activity = fragment.getActivity();
        // The screen may be gone, or its list not made yet, by the time the query ends.
        if (activity == null) {
            cursor.close();
            return;
        }
        activity.runOnUiThread(() -> {
            if (fragment.adapter != null) {
                fragment.adapter.changeCursor(cursor);
            } else {
                cursor.close();
            }
        });
    }
}

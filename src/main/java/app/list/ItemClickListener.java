/*
 * Routes a click according to the type fixed at construction, casting owner to what that branch
 * needs: a WordListAdapter for type 0 and removals, a Fragment for the clear prompts, a Context
 * for type 7. Branches that need a word or row read it from the clicked view's tag. Removal
 * branches write through the shared DictionaryDatabase, then replace the adapter's cursor with a
 * fresh query and notify the adapter.
 */
package app.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dratabex.englishtonepalidictionary.ui.meaning.MeaningOfWord;

import app.work.scheduling.DictionaryDatabase;

import kotlin.jvm.internal.Intrinsics;

import text.KeyLabelFormatter;

/**
 * Type 0 opens the meaning screen, 7 opens it from a Context, 4 and 6 ask before clearing all
 * favorites or history; any other value removes the tagged row from favorites or history.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; it never changes after construction, so one listener always
     * does the same thing.
     */
    public final int type;

    /**
     * Cast to a different class per branch; a mismatch between type and owner throws
     * ClassCastException on click.
     */
    public final Object owner;

    public ItemClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                WordListAdapter adapter = (WordListAdapter) this.owner;
                // The tag is converted with toString, so a null tag throws NullPointerException;
                // the string is passed on as the Word extra.
                String wordId = v.getTag().toString();
                FragmentActivity activity = adapter.context;
                Intent nextIntent = new Intent(activity, MeaningOfWord.class);
                Bundle bundle = new Bundle();
                bundle.putString("Word", wordId);
                String message = KeyLabelFormatter.concat("Position:- ", wordId);
                System.out.println(message);
                nextIntent.putExtras(bundle);
                adapter.context.startActivity(nextIntent);
                return;
            case 4:
            case 6:
                Fragment host = (Fragment) this.owner;
                // requireActivity throws if the fragment is detached; the dialog only asks, and
                // ClearListener does the clearing when Yes is pressed.
                new AlertDialog.Builder(host.requireActivity())
                        .setMessage("Clear all?")
                        .setPositiveButton("Yes", new ClearListener(this.type == 4 ? 0 : 1, host))
                        .setNegativeButton("No", null)
                        .show();
                return;
            case 7:
                Context context = (Context) this.owner;
                Intent intent = new Intent(context, MeaningOfWord.class);
                // Unlike type 0, the word goes in as a direct extra rather than a Bundle; both end
                // up under the Word key.
                intent.putExtra("Word", v.getTag().toString());
                context.startActivity(intent);
                return;
            default:
                WordListAdapter listAdapter = (WordListAdapter) this.owner;
                String rowId = v.getTag().toString();
                Log.d("Key :", "In Onclick Delete : " + rowId);

                // Global screen mode decides which list the row is removed from: 1 means
                // favorites, any other value history.
                int screenType = constants.AppConstants.screenType;
                if (screenType == 1) {
                    Log.d("Key :", "In Fav Fragment  : " + screenType);

                    // The database wrapper is created lazily on first use and needs
                    // AppContextHolder.myContext set, otherwise an uninitialized-property exception
                    // is thrown.
                    if (appdata.AppContextHolder.database == null) {
                        Context appContext = appdata.AppContextHolder.myContext;
                        if (appContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(appContext);
                    }
                    DictionaryDatabase.unmarkFavorite(rowId);

                    // Repeats the lazy creation before the next static query; when the first check
                    // already created the wrapper this does nothing.
                    if (appdata.AppContextHolder.database == null) {
                        Context appContext = appdata.AppContextHolder.myContext;
                        if (appContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(appContext);
                    }
                    Cursor favorites = DictionaryDatabase.getFavorites();
                    // Closes the old cursor before replacing it so its resources are released; the
                    // adapter then reads from the new one.
                    listAdapter.cursor.close();
                    listAdapter.cursor = favorites;
                    // Positions the new cursor on its first row, or returns false when the
                    // favorites result is empty.
                    favorites.moveToFirst();
                    // Makes the list rebind from the swapped cursor.
                    listAdapter.notifyDataSetChanged();
                } else {
                    Log.d("Key :", "In History Fragment  : " + screenType);

                    if (appdata.AppContextHolder.database == null) {
                        Context appContext = appdata.AppContextHolder.myContext;
                        if (appContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(appContext);
                    }
                    SQLiteDatabase db = DictionaryDatabase.database;
                    Intrinsics.checkNotNull(db);
                    // Looks up the row by id with a bound argument, so the tag string is not
                    // spliced into the SQL.
                    Cursor rowCursor = db.query("dict_nepali",
                            new String[]{"id", "nepali_word", "nepali_meaning", "nepali_fav", "nepali_history"},
                            "id = ?", new String[]{rowId}, null, null, null);
                    rowCursor.moveToFirst();
                    ContentValues values = new ContentValues();
                    values.put("nepali_history", 0);
                    SQLiteDatabase historyDb = DictionaryDatabase.database;
                    Intrinsics.checkNotNull(historyDb);
                    // Clears only this row's history flag, matched by the same bound id.
                    historyDb.update("dict_nepali", values, "id = ?", new String[]{rowId});
                    rowCursor.close();

                    if (appdata.AppContextHolder.database == null) {
                        Context appContext = appdata.AppContextHolder.myContext;
                        if (appContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(appContext);
                    }
                    Cursor history = DictionaryDatabase.getHistory();
                    listAdapter.cursor.close();
                    listAdapter.cursor = history;
                    history.moveToFirst();
                    listAdapter.notifyDataSetChanged();
                }
        }
    }
}

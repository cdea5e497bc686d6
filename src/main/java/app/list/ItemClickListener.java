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

    public final int type;

    public final Object owner;

    public ItemClickListener(int type, Object target) {
        this.type = type;
        this.owner = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                WordListAdapter adapter_0 = (WordListAdapter) this.owner;
                // The view tag holds the row id; a null tag throws NullPointerException.
                String id_0 = v.getTag().toString();
                FragmentActivity activity = adapter_0.context;
                Intent nextIntent = new Intent(activity, MeaningOfWord.class);
                Bundle bundle = new Bundle();
                // The tag string is passed under key "Word", which the meaning screen reads.
                bundle.putString("Word", id_0);
                String message = KeyLabelFormatter.concat("Position:- ", id_0);
                System.out.println(message);
                nextIntent.putExtras(bundle);
                adapter_0.context.startActivity(nextIntent);
                return;
            case 4:
            case 6:
                Fragment host = (Fragment) this.owner;
                new AlertDialog.Builder(host.requireActivity())
                        .setMessage("Clear all?")
                        .setPositiveButton("Yes", new ClearListener(this.type == 4 ? 0 : 1, host))
                        .setNegativeButton("No", null)
                        .show();
                return;
            case 7:
                Context context_7 = (Context) this.owner;
                Intent intent_7 = new Intent(context_7, MeaningOfWord.class);
                intent_7.putExtra("Word", v.getTag().toString());
                context_7.startActivity(intent_7);
                return;
            default:
                WordListAdapter owner_0 = (WordListAdapter) this.owner;
                String id_1 = v.getTag().toString();
                Log.d("Key :", "In Onclick Delete : " + id_1);

                // Mode 1 is the favorites list; every other mode is treated as history.
                int mode_0 = constants.AppConstants.screenType;
                if (mode_0 == 1) {
                    Log.d("Key :", "In Fav Fragment  : " + mode_0);

                    // The database wrapper is created lazily on first use and needs
                    // AppContextHolder.context set, otherwise an uninitialized-property exception
                    // is thrown.
                    if (appdata.AppContextHolder.database == null) {
                        Context holder_0 = appdata.AppContextHolder.myContext;
                        if (holder_0 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(holder_0);
                    }
                    // Unmarking comes before the re-query so the new cursor no longer holds this
                    // row.
                    DictionaryDatabase.unmarkFavorite(id_1);

                    if (appdata.AppContextHolder.database == null) {
                        Context holder_1 = appdata.AppContextHolder.myContext;
                        if (holder_1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(holder_1);
                    }
                    Cursor result_0 = DictionaryDatabase.getFavorites();
                    owner_0.cursor.close();
                    owner_0.cursor = result_0;
                    // The cursor is positioned before the adapter is told to redraw with the new
                    // rows.
                    result_0.moveToFirst();
                    owner_0.notifyDataSetChanged();
                } else {
                    Log.d("Key :", "In History Fragment  : " + mode_0);

                    if (appdata.AppContextHolder.database == null) {
                        Context holder_2 = appdata.AppContextHolder.myContext;
                        if (holder_2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(holder_2);
                    }
                    SQLiteDatabase db_0 = DictionaryDatabase.database;
                    Intrinsics.checkNotNull(db_0);
                    Cursor cursor_0 = db_0.query("dict_nepali",
                            new String[]{"id", "nepali_word", "nepali_meaning", "nepali_fav", "nepali_history"},
                            "id = ?", new String[]{id_1}, null, null, null);
                    cursor_0.moveToFirst();
                    ContentValues values_0 = new ContentValues();
                    // Only the history flag is reset to 0; the row itself stays in dict_nepali.
                    values_0.put("nepali_history", (Integer) 0);
                    SQLiteDatabase db_1 = DictionaryDatabase.database;
                    Intrinsics.checkNotNull(db_1);
                    // The id is bound as a query argument, not concatenated into the where clause.
                    db_1.update("dict_nepali", values_0, "id = ?", new String[]{id_1});
                    cursor_0.close();

                    if (appdata.AppContextHolder.database == null) {
                        Context holder_3 = appdata.AppContextHolder.myContext;
                        if (holder_3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myContext");
                            throw null;
                        }
                        appdata.AppContextHolder.database = new DictionaryDatabase(holder_3);
                    }
                    // History is re-read after the update so the cleared row drops out of the
                    // list.
                    Cursor result_1 = DictionaryDatabase.getHistory();
                    owner_0.cursor.close();
                    owner_0.cursor = result_1;
                    result_1.moveToFirst();
                    owner_0.notifyDataSetChanged();
                }
        }
    }
}

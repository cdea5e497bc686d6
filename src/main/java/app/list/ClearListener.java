package app.list;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.dratabex.englishtonepalidictionary.ui.favourite.FavFragment;
import com.dratabex.englishtonepalidictionary.ui.history.HistoryFragment;

import app.work.scheduling.DictionaryDatabase;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 clears every favorite; any other value clears every history entry.
 */
public final class ClearListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Fragment host;

    /**
     * The host must be a FavFragment for type 0 and a HistoryFragment otherwise, or the cast
     * throws ClassCastException.
     */
    public ClearListener(int type, Fragment fragment) {
        this.type = type;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                Fragment target_0 = this.host;
                // Creates the database wrapper if absent; throws if AppContextHolder.context was
                // never set.
                if (appdata.AppContextHolder.database == null) {
                    Context holder = appdata.AppContextHolder.myContext;
                    if (holder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    appdata.AppContextHolder.database = new DictionaryDatabase(holder);
                }
                ContentValues values_0 = new ContentValues();
                values_0.put("nepali_fav", (Integer) 0);
                SQLiteDatabase db_0 = DictionaryDatabase.database;
                Intrinsics.checkNotNull(db_0);
                // Rows are kept and only the flag goes from 1 to 0; the where clause has no
                // placeholders, so arguments are null. The fragment then reloads its list.
                db_0.update("dict_nepali", values_0, "nepali_fav = 1", null);
                ((FavFragment) target_0).loadFavorites();
                return;
            default:
                Fragment target_1 = this.host;
                if (appdata.AppContextHolder.database == null) {
                    Context holder_1 = appdata.AppContextHolder.myContext;
                    if (holder_1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    appdata.AppContextHolder.database = new DictionaryDatabase(holder_1);
                }
                ContentValues values_1 = new ContentValues();
                values_1.put("nepali_history", (Integer) 0);
                SQLiteDatabase db_1 = DictionaryDatabase.database;
                Intrinsics.checkNotNull(db_1);
                // Same as the favorites branch, applied to the history flag.
                db_1.update("dict_nepali", values_1, "nepali_history = 1", null);
                ((HistoryFragment) target_1).loadHistory();
        }
    }
}

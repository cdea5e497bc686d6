/*
 * Handles the confirm button of a clear-all dialog: it resets one flag column to 0 in every
 * dict_nepali row where it is 1, then tells the host fragment to reload. Type 0 clears nepali_fav
 * and reloads a FavFragment; any other type clears nepali_history and reloads a HistoryFragment,
 * so host must be of the matching class or the cast throws.
 */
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

public final class ClearListener implements DialogInterface.OnClickListener {

    /**
     * ItemClickListener passes 0 for the favorites prompt and 1 for history.
     */
    public final int type;

    public final Fragment host;

    public ClearListener(int type, Fragment fragment) {
        this.type = type;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // Creates the database wrapper if absent; throws if AppContextHolder.myContext was
                // never set.
                if (appdata.AppContextHolder.database == null) {
                    Context appContext = appdata.AppContextHolder.myContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    appdata.AppContextHolder.database = new DictionaryDatabase(appContext);
                }
                ContentValues favValues = new ContentValues();
                favValues.put("nepali_fav", 0);
                // The update goes through the static SQLiteDatabase handle, not the wrapper just
                // created; checkNotNull throws if that handle is still null.
                SQLiteDatabase favDb = DictionaryDatabase.database;
                Intrinsics.checkNotNull(favDb);
                // No selection arguments are needed because the clause has no placeholders; rows
                // not flagged 1 are left untouched.
                favDb.update("dict_nepali", favValues, "nepali_fav = 1", null);
                ((FavFragment) this.host).loadFavorites();
                return;
            default:
                // Same lazy creation as the favorites branch, since either branch may run first.
                if (appdata.AppContextHolder.database == null) {
                    Context appContext = appdata.AppContextHolder.myContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    appdata.AppContextHolder.database = new DictionaryDatabase(appContext);
                }
                ContentValues historyValues = new ContentValues();
                historyValues.put("nepali_history", 0);
                SQLiteDatabase historyDb = DictionaryDatabase.database;
                Intrinsics.checkNotNull(historyDb);
                historyDb.update("dict_nepali", historyValues, "nepali_history = 1", null);
                ((HistoryFragment) this.host).loadHistory();
        }
    }
}

/*
 * Exercises DictionaryDatabase in three roles. First, it copies its bundled database to the app's
 * database path and queries words, favourites and history. Second, it acts as a factory whose
 * create validates a Configuration and puts its file in the no-backup directory. Third, it answers
 * package queries for the app's own package. The first test works through the static database
 * field, so it sets that field to a handle it opens itself and closes it at the end.
 */
package app.work.scheduling;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import appdata.AppContextHolder;
import com.dratabex.englishtonepalidictionary.R;
import java.io.File;
import java.lang.reflect.Constructor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDatabaseTest {
    static final String PKG = "com.dratabex.englishtonepalidictionary";
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void copiesTheAssetToTheAppsPathThenListsAndMarksWords() {
        String path = "/data/data/" + PKG + "/databases/dict_nepali.sqlite";
        // Any earlier copy is deleted, so the file opened next can only come from the constructor
        // below.
        new File(path).delete();
        AppContextHolder.myContext = ctx;
        new DictionaryDatabase(ctx);
        // Flags 0 is OPEN_READWRITE, which markFavorite and the update below need.
        DictionaryDatabase.database = SQLiteDatabase.openDatabase(path, null, 0);
        Cursor all = DictionaryDatabase.getAllWords();
        assertTrue(all.getCount() > 15);
        // getString is called without moving the cursor, so these queries must hand back cursors
        // already on their first row.
        String id = all.getString(1);
        DictionaryDatabase.markFavorite(id);
        assertEquals(id, DictionaryDatabase.getFavorites().getString(0));
        DictionaryDatabase.unmarkFavorite(id);
        assertEquals(0, DictionaryDatabase.getFavorites().getCount());
        ContentValues seen = new ContentValues();
        seen.put("nepali_history", 1);
        // History is set straight through the table's nepali_history column, so getHistory is
        // checked against exactly one marked row.
        DictionaryDatabase.database.update("dict_nepali", seen, "id = ?", new String[]{id});
        Cursor history = DictionaryDatabase.getHistory();
        assertEquals(1, history.getCount());
        assertEquals(id, history.getString(0));
        DictionaryDatabase.database.close();
    }

    String error(DictionaryDatabase factory, Configuration c) {
        // Runs create on the configuration, requires it to throw IllegalArgumentException, and
        // returns the message for the caller to match.
        return assertThrows(IllegalArgumentException.class, () -> factory.create(c)).getMessage();
    }

    @Test
    public void createNeedsCallbackContextAndNameAndOpensInTheNoBackupDir() throws Exception {
        Callback cb = new Callback(1) {
            public void onCreate(SupportSQLiteDatabase db) {}
            public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {}
        };
        DictionaryDatabase factory = new DictionaryDatabase(ctx, false);
        // The public builder requires a callback, so the private constructor is reached by
        // reflection to build a Configuration without one.
        Constructor<Configuration> raw = Configuration.class.getDeclaredConstructor(Context.class, String.class, Callback.class, boolean.class);
        raw.setAccessible(true);
        assertTrue(error(factory, raw.newInstance(ctx, "w.db", null, false)).contains("callback"));
        Configuration good = Configuration.builder(ctx).name("w.db").callback(cb).build();
        // The null here is the factory's own context, since the configuration itself carries a
        // valid one.
        assertTrue(error(new DictionaryDatabase(null, false), good).contains("context"));
        assertTrue(error(factory, Configuration.builder(ctx).callback(cb).build()).contains("name"));
        // Opening the database is what creates w.db, which must land under getNoBackupFilesDir.
        factory.create(good).getWritableDatabase();
        assertTrue(new File(ctx.getNoBackupFilesDir(), "w.db").exists());
    }

    @Test
    public void packageInfoCallsAnswerForTheAppsOwnPackage() throws Exception {
        DictionaryDatabase d = new DictionaryDatabase(ctx, false);
        // Each package query is given the app's own package name, and the label is compared with
        // the app_name string resource.
        assertEquals(PKG, d.getAppInfo(PKG, 0).packageName);
        assertEquals(PKG, d.getPackageInfo(PKG, 0).packageName);
        assertEquals(ctx.getString(R.string.app_name), d.getAppLabel(PKG).toString());
        assertFalse(d.isCallerInstantApp());
    }
}

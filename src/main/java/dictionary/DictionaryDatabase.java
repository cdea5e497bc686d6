package dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import constants.AppConstants;

/**
 * The Translator's suggestion words: databases/nepali.sqlite, copied from the asset of that name,
 * table words(id, word) of Nepali words in Devanagari.
 */
public class DictionaryDatabase extends SQLiteOpenHelper {
    private static final String NAME = "nepali.sqlite";
    private final Context context;
    private SQLiteDatabase database;

    public DictionaryDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing to create: copyDatabase puts the bundled file in place.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Copies the bundled asset over the app's databases/nepali.sqlite. */
    public void copyDatabase() throws IOException {
        try (InputStream in = context.getAssets().open(NAME);
             OutputStream out = new FileOutputStream(context.getDatabasePath(NAME))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Opens the copied file and keeps it for loadSuggestions. */
    public void openDatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Fills AppConstants.suggestions with the words that start with prefix. */
    public void loadSuggestions(String prefix) {
        AppConstants.suggestions.clear();
        try (Cursor cursor = database.rawQuery("SELECT word FROM words WHERE word LIKE ?", new String[]{prefix + "%"})) {
            while (cursor.moveToNext()) {
                AppConstants.suggestions.add(cursor.getString(0));
            }
        }
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}

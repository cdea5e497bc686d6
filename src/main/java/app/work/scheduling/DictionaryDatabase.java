/*
 * Acts as a SupportSQLiteOpenHelper.Factory that places Room-style databases in the no-backup
 * directory. It also manages a prebuilt dictionary SQLite file and shares one static database
 * handle across static query and update methods. The one-argument constructor reads the installed
 * version code and compares it with the version stored in default shared preferences. If the
 * dictionary file cannot be opened read-write, or the versions differ, it copies the file from
 * assets. The static methods need the static database field to be non-null, and no constructor
 * assigns it. A few helpers wrap PackageManager lookups for a given package or the current binder
 * caller.
 */
package app.work.scheduling;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import appdata.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import platform.PlatformHelper;

public final class DictionaryDatabase implements SupportSQLiteOpenHelper.Factory {
    public final Context context;
    /**
     * Shared handle read by every static query and update method, each of which throws through
     * checkNotNull while it is null. The constructor opens and closes its own temporary handle and
     * never stores it here.
     */
    public static SQLiteDatabase database;

    /**
     * The flag is ignored, and this constructor skips the version check and asset copy that the
     * one-argument constructor performs.
     */
    public DictionaryDatabase(Context context, boolean flag) {
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(Configuration configuration) {
        Callback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        final String name = configuration.name;
        // TextUtils.isEmpty treats null and "" alike, so both reach the exception below.
        if (!TextUtils.isEmpty(name)) {
            Configuration helperConfiguration = Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build();
            return new FrameworkSQLiteOpenHelperFactory().create(helperConfiguration);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }
    
    /**
     * Returns rows flagged as favourites, sorted by nepali_history ascending, positioned on the
     * first row. On an empty result moveToFirst returns false and the cursor is not on a row. The
     * caller owns the cursor and must close it.
     */
    public static Cursor getFavorites() {
        SQLiteDatabase db = database;
        Intrinsics.checkNotNull(db);
        Cursor c = db.query("dict_nepali",
                new String[]{"id", "nepali_word", "nepali_meaning"},
                "nepali_fav='1' ", null,
                null, null, "nepali_history");
        Intrinsics.checkNotNullExpressionValue(c, "query(...)");
        int count = c.getCount();
        // getCount also forces the query to run and fill the cursor window before it is returned.
        System.out.println(count);
        c.moveToFirst();
        return c;
    }

    /**
     * Returns rows whose nepali_history compares greater than '0', meaning rows that were looked
     * up, ordered by that value ascending. The caller closes the cursor.
     */
    public static Cursor getHistory() {
        SQLiteDatabase db = database;
        Intrinsics.checkNotNull(db);
        Cursor c = db.query("dict_nepali",
                new String[]{"id", "nepali_word", "nepali_meaning"},
                "nepali_history>'0' ",
                null, null, null, "nepali_history");
        Intrinsics.checkNotNullExpressionValue(c, "query(...)");
        c.moveToFirst();
        return c;
    }

    public static Cursor getWordById(String id) {
        SQLiteDatabase db = database;
        Intrinsics.checkNotNull(db);
        // id передаётся параметром, а не склеивается в SQL
        Cursor c = db.rawQuery("select * from " + "dict_nepali" + " where id = ?", new String[]{String.valueOf(id)});
        Intrinsics.checkNotNullExpressionValue(c, "rawQuery(...)");
        int count = c.getCount();
        // Positions the cursor only when a row exists, so callers should check getCount or
        // moveToFirst before reading columns.
        if (count > 0) {
            c.moveToFirst();
        }
        return c;
    }

    public static Cursor getAllWords() {
        SQLiteDatabase db = database;
        Intrinsics.checkNotNull(db);

        Cursor c = db.query("dict_nepali",
                new String[]{"rowid _id", "id", "nepali_word", "nepali_meaning", "nepali_fav"},
                 null, null, null, null, null);
        Intrinsics.checkNotNullExpressionValue(c, "query(...)");
        c.moveToFirst();
        return c;
    }


	/**
	 * Sets nepali_fav to "1" for the given id. The queried cursor is only positioned and then
	 * closed, and the update's affected-row count is ignored, so an unknown id does nothing.
	 */
	public static void markFavorite(String id) {
        SQLiteDatabase db = database;
        Intrinsics.checkNotNull(db);
        Cursor c = db.query("dict_nepali",
                new String[]{"id", "nepali_word", "nepali_meaning", "nepali_fav"},
                "id=?", new String[]{String.valueOf(id)},
                null, null, null);
        Intrinsics.checkNotNullExpressionValue(c, "query(...)");

		c.moveToFirst();
        ContentValues cv = new ContentValues();
        cv.put("nepali_fav", "1");
        SQLiteDatabase updateDb = database;
        Intrinsics.checkNotNull(updateDb);
        updateDb.update("dict_nepali", cv, "id = ?", new String[]{String.valueOf(id)});
        c.close();
    }

    public static void unmarkFavorite(String id) {
        SQLiteDatabase db = database;
        Intrinsics.checkNotNull(db);

        Cursor c = db.query("dict_nepali",
                new String[]{"id", "nepali_word", "nepali_meaning", "nepali_fav"},
                "id=?", new String[]{String.valueOf(id)},
                null, null, null);


        Intrinsics.checkNotNullExpressionValue(c, "query(...)");
        c.moveToFirst();
        ContentValues cv = new ContentValues();
        // Stores integer 0, so the row no longer matches getFavorites' nepali_fav='1' filter.
        cv.put("nepali_fav", 0);
        SQLiteDatabase updateDb = database;
        Intrinsics.checkNotNull(updateDb);
        updateDb.update("dict_nepali", cv, "id = ?", new String[]{String.valueOf(id)});
        c.close();
    }

	/**
	 * Streams the bundled asset to a fixed absolute databases path in 1 KB chunks, overwriting any
	 * existing file. mkdirs returns false when the directory already exists, and that result is
	 * not checked.
	 */
	public final void copyDatabaseFromAssets() throws IOException {
        try {
            File databaseDir = new File("/data/data/com.dratabex.englishtonepalidictionary/databases/");
            boolean created = databaseDir.mkdirs();
            InputStream mInput = context.getAssets().open("dict_nepali.sqlite");
            Intrinsics.checkNotNullExpressionValue(mInput, "open(...)");
            OutputStream mOutputStream = new FileOutputStream("/data/data/com.dratabex.englishtonepalidictionary/databases/" + "dict_nepali" + ".sqlite");
            byte[] mBuffer = new byte[1024];

            int bytesRead;
            // read returns -1 at end of stream, and the loop also stops on a zero-length read.
            while ((bytesRead = mInput.read(mBuffer)) > 0) {
                mOutputStream.write(mBuffer, 0, bytesRead);
            }

            mOutputStream.flush();
            mOutputStream.close();
            mInput.close();
        } catch (Throwable error) {
            // Rethrows unchanged, so an IOException reaches the constructor's handler.
            throw error;
        }
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(packageName, flags);
		return info;
    }

    /**
     * Runs the version check and asset copy on every construction. AppContextHolder.myContext must
     * be set before this runs.
     */
    public DictionaryDatabase(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            Context myContext = AppContextHolder.myContext;
            if (myContext == null) {
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("myContext");
                throw null;
            }
            packageInfo = packageManager.getPackageInfo(myContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, packageInfo stays null and the checkNotNull below throws.
            e.printStackTrace();
        }

        Intrinsics.checkNotNull(packageInfo);
        int latestVersion = packageInfo.versionCode;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Defaults to 0 when no version has been stored, so the first run recopies unless the
        // version code is 0.
        int currentVersion = sp.getInt("db", 0);
        
		SQLiteDatabase checkDB = null;
        String myPath = "/data/data/com.dratabex.englishtonepalidictionary/databases/" + "dict_nepali" + ".sqlite";

        System.out.println("PATH : /data/data/com.dratabex.englishtonepalidictionary/databases/" + "dict_nepali" + ".sqlite");

        try {
            // Opening read-write is only a probe for whether the file exists and is a usable
            // database. A failure is printed and leaves checkDB null.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException error) {
            error.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();
        }

        // Example: the stored value is 3 and the installed versionCode is 4, so the asset is
        // recopied and 4 is written under "db".
        if (checkDB == null || latestVersion != currentVersion) {
            try {
                this.copyDatabaseFromAssets();
                SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                prefEditor.putInt("db", latestVersion);
                // commit writes synchronously, so the next construction sees the new version.
                prefEditor.commit();
            } catch (IOException e) {
                // On a copy failure the version is not stored, so the next construction tries
                // again.
                e.printStackTrace();
            }
		}
    }

    /**
     * Resolves the ApplicationInfo for the package and asks PackageManager for its display label.
     * It throws NameNotFoundException for an unknown package.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        Context ctx = this.context;
        PackageManager labelManager = ctx.getPackageManager();
        PackageManager infoManager = this.context.getPackageManager();
        ApplicationInfo appInfo = infoManager.getApplicationInfo(packageName, 0);
        CharSequence label = labelManager.getApplicationLabel(appInfo);
        return label;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageInfo(packageName, flags);
        return info;
    }

    /**
     * When the binder caller is this process's own uid, including when no binder call is in
     * progress, it defers to PlatformHelper. Otherwise it maps the calling uid to a package name,
     * and a uid with no package name yields false.
     */
    public boolean isCallerInstantApp() {
        boolean result;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            result = PlatformHelper.isInstantApp(this.context);
        } else {
            PackageManager pm = this.context.getPackageManager();
            String packageName = pm.getNameForUid(Binder.getCallingUid());
            if (packageName != null) {
                pm = this.context.getPackageManager();
                result = pm.isInstantApp(packageName);
            } else {
                result = false;
            }
        }

        return result;
    }
}

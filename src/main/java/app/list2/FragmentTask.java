package app.list2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Toast;

import com.dratabex.englishtonepalidictionary.ui.home.HomeFragment;
import com.dratabex.englishtonepalidictionary.ui.test.TestFragment;
import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.i5;
import com.google.android.gms.internal.ads.j8;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import text.KeyLabelFormatter;

import logging.Logger;

import appdata.AppContextHolder;

import app.work.scheduling.DictionaryDatabase;

import kotlin.jvm.internal.Intrinsics;

import adparams.AdRequestParams;

import webads.AdLoadingTask;

/**
 * One AsyncTask covering three jobs chosen by kind. The target must be a HomeFragment for 0, a
 * TestFragment for 1, and an AdLoadingTask otherwise, or the casts fail.
 */
public final class FragmentTask extends AsyncTask<Void, Void, Object> {
    public final int kind;
    public final Object target;

    public FragmentTask(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public final Object doInBackground(Void[] params) {
        switch (kind) {
            case 0:
                Void[] voidArr = (Void[]) params;
                Intrinsics.checkNotNullParameter(voidArr, "params");
                // The shared database is created on first use. The context must already be set, or
                // throwUninitialized raises.
                if (AppContextHolder.database == null) {
                    Context context = AppContextHolder.myContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    AppContextHolder.database = new DictionaryDatabase(context);
                }
                Intrinsics.checkNotNull(AppContextHolder.database);

                // The cursor is handed to the fragment from the background thread; onPostExecute
                // reads it on the UI thread. This kind always returns true.
                Cursor allWords = DictionaryDatabase.getAllWords();
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.dbCursor = allWords;

                return true;
            case 1:
                Void[] voidArr2 = (Void[]) params;
                Intrinsics.checkNotNullParameter(voidArr2, "params");
                if (AppContextHolder.database == null) {
                    Context context2 = AppContextHolder.myContext;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    AppContextHolder.database = new DictionaryDatabase(context2);
                }
                Intrinsics.checkNotNull(AppContextHolder.database);

                // Any query failure leaves the count at 0, which onPostExecute reports as no data
                // rather than as an error.
                int i = 0;
                try {
                    SQLiteDatabase sQLiteDatabase = DictionaryDatabase.database;
                    Intrinsics.checkNotNull(sQLiteDatabase);
                    Cursor cursor = sQLiteDatabase.rawQuery("Select * from dict_nepali", null);
                    i = cursor.getCount();
                    cursor.close();
                } catch (Exception unused) {
                }

                TestFragment testFragment = (TestFragment) this.target;
                testFragment.wordCount = i;
                if (i <= 0) {
                    return false;
                }
                return true;
            default:
                Void[] voidArr3 = (Void[]) params;
                AdLoadingTask adLoadingTask = (AdLoadingTask) this.target;
                // Waits at most one second for ad data. On timeout or failure, the URL is built
                // without it.
                try {
                    adLoadingTask.adData = (h5) adLoadingTask.adFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Logger.error("", e);
                } catch (TimeoutException e2) {
                    Logger.error("", e2);
                }
                Uri.Builder buildUpon = new Uri.Builder();
                buildUpon.scheme("https://").appendEncodedPath((String) j8.d.p());
                AdRequestParams adRequestParams = adLoadingTask.requestParams;
                buildUpon.appendQueryParameter("query", (String) adRequestParams.query);
                buildUpon.appendQueryParameter("pubId", (String) adRequestParams.pubId);
                buildUpon.appendQueryParameter("mappver", (String) adRequestParams.mappver);
                // TreeMap iterates keys in sorted order, so the extra parameters always appear in
                // the same order.
                TreeMap extras = (TreeMap) adRequestParams.extras;
                Iterator it = extras.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    buildUpon.appendQueryParameter(str, (String) extras.get(str));
                }
                Uri build = buildUpon.build();
                h5 h5Var = adLoadingTask.adData;
                // Runs only if ad data arrived. If processing throws i5, the URI built so far is
                // kept.
                if (h5Var != null) {
                    try {
                        Context context3 = adLoadingTask.context;
                        build = h5.d(build, h5Var.b.e(context3));
                    } catch (i5 e3) {
                        Logger.error("Unable to process ad data", e3);
                    }
                }

                Uri uri = build;
                // The result is baseUrl + "#" + encoded query, so the parameters travel in the URL
                // fragment.
                return KeyLabelFormatter.concat(adLoadingTask.baseUrl(), "#", uri.getEncodedQuery());
        }
    }

    /**
     * Kind 1 shows the loading dialog on the UI thread before the query starts; onPostExecute
     * cancels it.
     */
    public void onPreExecute() {
        switch (kind) {
            case 1:
                super.onPreExecute();
                Dialog dialog = ((TestFragment) this.target).loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * The result is a Boolean for kinds 0 and 1 and a String for the rest.
     */
    public final void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) result;
                boolean booleanValue = bool;
                super.onPostExecute(bool);
                if (booleanValue) {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Context context = fragment.requireContext();

                    // The adapter starts with an empty key and reads the "MyPrefs" preferences.
                    ItemCursorAdapter adapter = new ItemCursorAdapter(context, fragment.dbCursor, 0);
                    adapter.key = "";

                    SharedPreferences prefs = context.getSharedPreferences("MyPrefs", 0);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    adapter.prefs = prefs;
                    fragment.helper = adapter;

                    ListView listView = fragment.resultList;
                    Intrinsics.checkNotNull(listView);
                    listView.setAdapter(fragment.helper);
                    return;
                }
                return;
            case 1:
                Boolean booleanValue2 = (Boolean) result;
                boolean bool2 = booleanValue2;
                super.onPostExecute(booleanValue2);
                TestFragment fragment2 = (TestFragment) this.target;

                if (bool2) {
                    fragment2.loadQuestion();
                } else {
                    Toast.makeText(fragment2.getActivity(), "No Data in Database", 0).show();
                }
                // The dialog is cancelled whether or not data was found.
                Dialog dialog = fragment2.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.cancel();
                return;
            default:
                String destinationUrl = (String) result;
                AdLoadingTask task = (AdLoadingTask) this.target;

                WebView wv = task.webView;
                // Does nothing if the view is gone or no URL was built.
                if (wv == null || destinationUrl == null)
                    return;

                wv.loadUrl(destinationUrl);
                return;
        }
    }
}

/*
 * AsyncTask whose work is picked by kind: 0 loads every dictionary word into a HomeFragment's
 * list, 1 counts the rows of dict_nepali for a TestFragment behind a loading dialog, and any other
 * value builds an ad URL for an AdLoadingTask and loads it into its WebView. doInBackground does
 * the blocking database or future work off the main thread and writes results into fields of
 * target. onPostExecute then runs on the main thread, reads those fields and updates the views.
 * target must have the type its kind expects, or the unchecked casts throw ClassCastException.
 */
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

public final class FragmentTask extends AsyncTask<Void, Void, Object> {
    public final int kind;
    /**
     * Receives results: a HomeFragment for kind 0, a TestFragment for kind 1, an AdLoadingTask for
     * anything else.
     */
    public final Object target;

    public FragmentTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object doInBackground(Void[] params) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(params, "params");
                // Lazily creates the shared database helper; myContext must already be set, or
                // this throws an uninitialized-property error.
                if (AppContextHolder.database == null) {
                    Context appContext = AppContextHolder.myContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    AppContextHolder.database = new DictionaryDatabase(appContext);
                }
                Intrinsics.checkNotNull(AppContextHolder.database);

                // getAllWords is called statically; the steps above only make sure the shared
                // helper was constructed first.
                Cursor allWords = DictionaryDatabase.getAllWords();
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The cursor is stored on the fragment rather than returned, and onPostExecute
                // reads it back from there.
                homeFragment.dbCursor = allWords;

                // Kind 0 returns true whenever the query does not throw, so onPostExecute installs
                // the adapter.
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(params, "params");
                if (AppContextHolder.database == null) {
                    Context appContext = AppContextHolder.myContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myContext");
                        throw null;
                    }
                    AppContextHolder.database = new DictionaryDatabase(appContext);
                }
                Intrinsics.checkNotNull(AppContextHolder.database);

                // Stays 0 if the query throws, since any exception is swallowed, so a failed query
                // reads the same as an empty table.
                int wordCount = 0;
                try {
                    SQLiteDatabase db = DictionaryDatabase.database;
                    Intrinsics.checkNotNull(db);
                    Cursor cursor = db.rawQuery("Select * from dict_nepali", null);
                    wordCount = cursor.getCount();
                    cursor.close();
                } catch (Exception unused) {
                }

                TestFragment testFragment = (TestFragment) this.target;
                testFragment.wordCount = wordCount;
                // E.g. 0 rows gives false, and onPostExecute then shows a toast instead of loading
                // a question.
                if (wordCount <= 0) {
                    return false;
                }
                return true;
            default:
                AdLoadingTask adLoadingTask = (AdLoadingTask) this.target;
                try {
                    // Waits at most one second; on interruption, failure or timeout the error is
                    // logged, adData keeps its previous value and the URL is still built.
                    adLoadingTask.adData = adLoadingTask.adFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Logger.error("", e);
                } catch (TimeoutException e) {
                    Logger.error("", e);
                }
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.scheme("https://").appendEncodedPath((String) j8.d.p());
                AdRequestParams adRequestParams = adLoadingTask.requestParams;
                uriBuilder.appendQueryParameter("query", adRequestParams.query);
                uriBuilder.appendQueryParameter("pubId", adRequestParams.pubId);
                uriBuilder.appendQueryParameter("mappver", adRequestParams.mappver);
                TreeMap<String, String> extras = adRequestParams.extras;
                // A TreeMap iterates in ascending key order, so extra parameters follow the three
                // fixed ones sorted by key.
                Iterator<String> it = extras.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    uriBuilder.appendQueryParameter(key, extras.get(key));
                }
                Uri uri = uriBuilder.build();
                h5 adData = adLoadingTask.adData;
                // The URI is rewritten only when ad data arrived; if that throws, the error is
                // logged and the plain URI is kept.
                if (adData != null) {
                    try {
                        uri = h5.d(uri, adData.b.e(adLoadingTask.context));
                    } catch (i5 e) {
                        Logger.error("Unable to process ad data", e);
                    }
                }

                // Passes the base URL, "#" and the encoded query to concat; the result is the URL
                // onPostExecute loads.
                return KeyLabelFormatter.concat(adLoadingTask.baseUrl(), "#", uri.getEncodedQuery());
        }
    }

    public void onPreExecute() {
        switch (kind) {
            case 1:
                super.onPreExecute();
                // Shown on the main thread before the count query starts and cancelled in
                // onPostExecute; the dialog must exist before execute is called.
                Dialog dialog = ((TestFragment) this.target).loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    public final void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                Boolean loadedResult = (Boolean) result;
                // Unboxing would throw on null, but kinds 0 and 1 always return a Boolean from
                // doInBackground.
                boolean loaded = loadedResult;
                super.onPostExecute(loadedResult);
                if (loaded) {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Context context = fragment.requireContext();

                    ItemCursorAdapter adapter = new ItemCursorAdapter(context, fragment.dbCursor, 0);
                    adapter.key = "";

                    // The adapter gets the app-private "MyPrefs" preferences file.
                    SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    adapter.prefs = prefs;
                    fragment.adapter = adapter;

                    ListView listView = fragment.resultList;
                    Intrinsics.checkNotNull(listView);
                    // resultList must already be bound; checkNotNull throws otherwise.
                    listView.setAdapter(fragment.adapter);
                    return;
                }
                return;
            case 1:
                Boolean hasWordsResult = (Boolean) result;
                boolean hasWords = hasWordsResult;
                super.onPostExecute(hasWordsResult);
                TestFragment testFragment = (TestFragment) this.target;

                if (hasWords) {
                    testFragment.loadQuestion();
                } else {
                    Toast.makeText(testFragment.getActivity(), "No Data in Database", Toast.LENGTH_SHORT).show();
                }
                // Cancelled on both outcomes, so the dialog never outlives the task.
                Dialog dialog = testFragment.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.cancel();
                return;
            default:
                String destinationUrl = (String) result;
                AdLoadingTask task = (AdLoadingTask) this.target;

                WebView webView = task.webView;
                // Loading is skipped when either the view or the URL is null.
                if (webView == null || destinationUrl == null)
                    return;

                webView.loadUrl(destinationUrl);
                return;
        }
    }
}

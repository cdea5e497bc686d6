/*
 * AsyncTask that translates one string for the translator screen. onPreExecute shows the shared
 * progress dialog on the main thread, doInBackground posts the text to a translation web endpoint
 * and builds the translated string from the JSON reply, and onPostExecute dismisses the dialog and
 * writes the result into the translator's output view. Only texts[0] is sent, and any failure in
 * the request or parsing yields whatever text was joined so far, possibly empty.
 */
package app.translate;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dratabex.englishtonepalidictionary.ui.translate.Translator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;

import constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateTask extends AsyncTask<String, Void, Object> {
    public final Translator translator;

    public TranslateTask(Translator translator) {
        super();
        this.translator = translator;
    }

    @Override
    public final Object doInBackground(String[] texts) {
        Intrinsics.checkNotNullParameter(texts, "params");
        String result = "";
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpParams params = defaultHttpClient.getParams();
        // The same 10000 ms limit applies to opening the connection and to waiting on the socket.
        Integer timeout = 10000;
        params.setParameter("http.connection.timeout", timeout);
        params.setParameter("http.socket.timeout", timeout);
        params.setParameter("http.protocol.content-charset", "utf-8");
        HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
        try {
            // The query is URL-encoded as UTF-8. The sl parameter is fixed, and tl takes
            // translator.targetLanguageCode. The address is the setting "translate.address" (a
            // system property, e.g. the stand-in stubs/translate/TranslateServer), by default
            // Google's.
            String url = System.getProperty("translate.address", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&ie=UTF-8&oe=UTF-8&sl=ne&tl="
                    + this.translator.targetLanguageCode + "&dt=t&q=" + URLEncoder.encode(texts[0], "UTF-8");
            // Only the first line of the body is parsed. An empty body gives null, which fails
            // checkNotNull below and ends in the catch.
            String response = new BufferedReader(new InputStreamReader(defaultHttpClient.execute(new HttpPost(url)).getEntity().getContent(), "utf-8"), 8).readLine();
            Log.d("check response", "==>" + response);
            Intrinsics.checkNotNull(response);
            // Joins the first element of each segment of the first element. For example,
            // [[["a. ","x. "],["b","y"]]] yields "a. b".
            JSONArray segments = new JSONArray(response).getJSONArray(0);
            int length = segments.length();
            for (int i = 0; i < length; i++) {
                result = result + segments.getJSONArray(i).get(0).toString();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        finally {
            // Runs after either return, shutting down the client's connection manager each time.
            defaultHttpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String result = (String) obj;
        // doInBackground never returns null, since result starts as "" and is only concatenated. A
        // null progressDialog throws on checkNotNull here before the text is shown.
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d(translator.statusPrefix, "Result  ".concat(result));
        Dialog dialog = AppConstants.progressDialog;
        Intrinsics.checkNotNull(dialog);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        translator.getTranslateTextView().setText(result);
    }

    @Override
    public final void onPreExecute() {
        try {
            Dialog dialog = AppConstants.progressDialog;
            Intrinsics.checkNotNull(dialog);
            // show() is skipped when the dialog is already visible, and any exception, including a
            // null dialog, is ignored so the task still goes on.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception unused) {
        }
    }
}

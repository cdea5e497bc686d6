/*
 * Robolectric test that FragmentTask of kind 2 builds the ad page address from an AdLoadingTask's
 * request parameters and loads that address into the WebView.
 */
package app.list2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adparams.AdRequestParams;
import android.content.Context;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.h5;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import webads.AdLoadingTask;

@RunWith(RobolectricTestRunner.class)
public class FragmentTaskTest {
    @Test
    public void adPageUrlHasTheRequestSortedExtrasAndAdDataAndIsLoaded() {
        Context ctx = RuntimeEnvironment.getApplication();
        AdRequestParams params = new AdRequestParams("red apple", "pub-1", "7");
        // The extras are put out of key order; the TreeMap sorts them, so a comes before z in the
        // address.
        params.extras.put("z", "last");
        params.extras.put("a", "first");
        WebView webView = new WebView(ctx);
        FragmentTask task = new FragmentTask(2, new AdLoadingTask(ctx, webView, params,
                CompletableFuture.completedFuture(new h5(c -> c.getPackageName()))));
        // The space in the query is percent-encoded as %20, and ms comes after the extras.
        Object url = task.doInBackground(new Void[0]);
        assertEquals("https://adpage.invalid/search#query=red%20apple&pubId=pub-1&mappver=7&a=first&z=last"
                + "&ms=com.dratabex.englishtonepalidictionary", url);
        // onPostExecute hands the result to the WebView, and the WebView's last loaded address
        // must match it.
        task.onPostExecute(url);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}

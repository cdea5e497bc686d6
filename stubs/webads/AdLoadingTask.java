// Stand-in for a Google Mobile Ads SDK internal class (not served): an ad page shown in a WebView.
// FragmentTask (kind 2 and up) builds the page's URL from it and loads it into webView.
package webads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.j8;

import java.util.concurrent.Future;

import adparams.AdRequestParams;

public class AdLoadingTask {
    public final Context context;
    public final WebView webView;
    public final AdRequestParams requestParams;
    public final Future<h5> adFuture;
    public h5 adData;

    public AdLoadingTask(Context context, WebView webView, AdRequestParams requestParams, Future<h5> adFuture) {
        this.context = context;
        this.webView = webView;
        this.requestParams = requestParams;
        this.adFuture = adFuture;
    }

    public String baseUrl() {
        return "https://" + j8.d.p();
    }
}

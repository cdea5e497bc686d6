/*
 * Opens the about screen in a real MainActivity before each test. It checks that the screen's
 * links start the Webview activity on the right asset page, and that NativeAdBinder binds native
 * ads into the fragment's adContainer. The ad cases cover a headline-only ad, an ad arriving after
 * the user has left the screen, and a layout lacking one of the ad views.
 */
package com.dratabex.englishtonepalidictionary.ui.aboutus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratabex.englishtonepalidictionary.MainActivity;
import com.dratabex.englishtonepalidictionary.R;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private AboutFragment about;

    @Before
    public void openAbout() {
        shadowOf(main).clickMenuItem(R.id.nav_about);
        shadowOf(Looper.getMainLooper()).idle();
        about = (AboutFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicks the link and checks that the intent carries an extra whose key and value are both the
     * given name. It then builds the Webview activity from the intent and returns the URL its
     * WebView last loaded.
     */
    private String open(int link, String extra) {
        about.requireView().findViewById(link).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(extra, intent.getStringExtra(extra));
        Webview page = Robolectric.buildActivity(Webview.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void linksOpenTheirPages() {
        assertEquals("file:///android_asset/about.html", open(R.id.about, "About"));
        assertEquals("file:///android_asset/privacy.html", open(R.id.privacy, "Privacy"));
    }

    @Test
    public void headlineOnlyAdIsBoundWithEmptyViewsHidden() {
        // Only getHeadline is overridden, so every other getter keeps the base NativeAd's answer.
        NativeAd ad = new NativeAd() {
            @Override
            public String getHeadline() {
                return "Learn Nepali";
            }
        };
        new NativeAdBinder(about).onNativeAdLoaded(ad);
        assertSame(ad, about.nativeAd);
        assertEquals(1, about.adContainer.getChildCount());
        View bound = about.adContainer.getChildAt(0);
        assertEquals("Learn Nepali", ((TextView) bound.findViewById(R.id.ad_headline)).getText().toString());
        // The missing icon is hidden with GONE, while the other empty views below are INVISIBLE
        // and so still keep their space.
        assertEquals(View.GONE, bound.findViewById(R.id.ad_app_icon).getVisibility());
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
                R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, bound.findViewById(id).getVisibility());
        }
    }

    @Test
    public void adLoadedAfterLeavingTheScreenIsDestroyed() {
        // Switching to history takes the about fragment off screen, while the test keeps its
        // reference.
        shadowOf(main).clickMenuItem(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd shown = about.nativeAd;
        boolean[] destroyed = {false};
        new NativeAdBinder(about).onNativeAdLoaded(new NativeAd() {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        });
        // An ad arriving now is destroyed and does not replace the one the fragment already holds.
        assertTrue(destroyed[0]);
        assertSame(shown, about.nativeAd);
    }

    @Test
    public void adLayoutWithoutAViewNamesIt() {
        // The inflater returns itself from cloneInContext, so any clone made from it still uses
        // the inflate override below, which drops ad_body from the real layout.
        about.layoutInflater = new LayoutInflater(main) {
            @Override
            public LayoutInflater cloneInContext(Context context) {
                return this;
            }

            @Override
            public View inflate(int layout, ViewGroup root, boolean attach) {
                View view = LayoutInflater.from(main).inflate(layout, root, attach);
                View body = view.findViewById(R.id.ad_body);
                ((ViewGroup) body.getParent()).removeView(body);
                return view;
            }
        };
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new NativeAdBinder(about).onNativeAdLoaded(new NativeAd()));
        // The message names the missing view by its full resource name.
        assertEquals("Missing required view with ID: com.dratabex.englishtonepalidictionary:id/ad_body", e.getMessage());
    }
}

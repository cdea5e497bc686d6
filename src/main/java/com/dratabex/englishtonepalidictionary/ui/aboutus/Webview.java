package com.dratabex.englishtonepalidictionary.ui.aboutus;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratabex.englishtonepalidictionary.R;

/*
 * Shows the About page when started with the "About" extra, else the Privacy page.
 */
public final class Webview extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().hasExtra("About")
                ? "file:///android_asset/about.html" : "file:///android_asset/privacy.html");
    }
}

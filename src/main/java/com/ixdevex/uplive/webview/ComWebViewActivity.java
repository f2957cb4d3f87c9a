/*
 * Shows one web page as the whole screen: the address passed in the starting intent under KEY_URL
 * is loaded into a WebView that serves as the activity's only content.
 */
package com.ixdevex.uplive.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseActivity;

/**
 * Shows one web page, from the extra KEY_URL, inside the app.
 */
public class ComWebViewActivity extends BaseActivity {

    public static final String KEY_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Setting a plain WebViewClient keeps links the page follows inside this WebView instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}

/*
 * Loads the url extra in a JavaScript-enabled WebView under a toolbar titled from the title extra;
 * back steps through the page history before closing the screen.
 */
package io.talvilia.client.module.Util.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;

/**
 * A web page, from the extra "url", under a title bar with the extra "title" and a back button.
 */
public class WebActivity extends BaseCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra("title");
        // A missing title becomes an empty string; the url extra gets no such default.
        setTitle(findViewById(R.id.toolbar), title == null ? "" : title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and only closes the screen when no earlier page is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

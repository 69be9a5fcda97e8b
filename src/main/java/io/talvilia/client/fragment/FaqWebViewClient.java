package io.talvilia.client.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the FAQ page's links inside its own web view.
 */
class FaqWebViewClient extends WebViewClient {
    final FaqFragment fragment;

    FaqWebViewClient(FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading here and returning true keeps navigation in this web view rather than handing
        // the link elsewhere.
        view.loadUrl(url);
        return true;
    }
}

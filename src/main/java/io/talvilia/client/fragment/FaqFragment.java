/*
 * Shows a help page in a WebView. After binding the layout, it installs a FaqWebViewClient that is
 * given this fragment, then loads one fixed address.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;

public class FaqFragment extends CustomerBaseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faq_fragment, container, false);
        ButterKnife.bind(this,view);
        // The client is set before loadUrl, so it is already in place for the first page load.
        mWebView.setWebViewClient(new FaqWebViewClient(this));
        mWebView.loadUrl("http://www.baidu.com");
        return view;
    }
}

/*
 * ButterKnife binder that assigns the FAQ fragment's web view from R.id.web_view. The lookup fails
 * if that view is absent or is not a WebView.
 */
package io.talvilia.client.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * Binds the FAQ page's web view.
 */
public class FaqFragmentBinding<T extends FaqFragment> implements Unbinder {
    protected T target;

    public FaqFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}

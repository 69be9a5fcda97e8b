/*
 * Routes taps on the search screen's cancel button to the fragment's cancel method, with
 * butterknife's debouncing base class filtering rapid repeat taps.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class SearchCancelClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SearchPostsFragmentBinding binding;
    final SearchPostsFragment fragment;

    SearchCancelClickListener(SearchPostsFragmentBinding binding, SearchPostsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}

/*
 * Forwards taps on the publish screen's apply button to the fragment's onActionClick, passing the
 * view along. The cancel button uses the same entry point, and butterknife's debouncing base class
 * filters rapid repeat taps.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class PublishApplyClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PublishPostFragmentBinding binding;
    final PublishPostFragment fragment;

    PublishApplyClickListener(PublishPostFragmentBinding binding, PublishPostFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onActionClick(view);
    }
}

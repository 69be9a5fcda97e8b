/*
 * Forwards taps on the publish screen's cancel button to the fragment's onActionClick, passing the
 * view. The apply button shares this entry point, and the debouncing base class filters repeat
 * taps.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class PublishCancelClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PublishPostFragmentBinding binding;
    final PublishPostFragment fragment;

    PublishCancelClickListener(PublishPostFragmentBinding binding, PublishPostFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onActionClick(view);
    }
}

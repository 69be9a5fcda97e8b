package io.talvilia.client.module.posts.fragment;

import android.view.View;

/**
 * Sends the cancel click to the fragment's shared c(view) handler.
 */
class PublishCancelClickListener extends butterknife.a.a_2 {
    final PublishPostFragmentBinding binding;
    final PublishPostFragment fragment;

    PublishCancelClickListener(PublishPostFragmentBinding binding, PublishPostFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.c(view);
    }
}

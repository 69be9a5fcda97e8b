/*
 * Makes the publish screen's emoticon panel visible when run, as a Runnable that can be posted to
 * a Handler.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

class PublishShowEmoticonTask implements Runnable {
    final PublishPostFragment fragment;

    PublishShowEmoticonTask(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.emoticon_picker.setVisibility(View.VISIBLE);
    }
}

/*
 * Opens the app's own picture picker; its answer comes back to the chat fragment with request code
 * 2.
 */
package io.talvilia.client.yunxin.plugin;

import android.content.Intent;

import io.talvilia.client.R;
import io.talvilia.client.module.Util.activity.ImageSelectorActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;
import io.talvilia.client.yunxin.actions.ChatAction;

/**
 * Picks a picture with the app's picker; the chat sends it on request code 2.
 */
public class GalleryPluginModule extends ChatAction {
    private final SessionFragment fragment;

    public GalleryPluginModule(SessionFragment fragment) {
        super(R.drawable.placeholder, R.string.gallery);
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // Started from the fragment so the result reaches the fragment's own result handling.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageSelectorActivity.class), 2);
    }
}

package io.talvilia.client.yunxin.plugin;

import android.content.Intent;

import io.talvilia.client.R;
import io.talvilia.client.module.session.fragment.SessionFragment;
import io.talvilia.client.yunxin.actions.ChatAction;

/**
 * Picks a file with the system's picker (request code 3; the chat has no file message to send).
 */
public class FilePluginModule extends ChatAction {
    private final SessionFragment fragment;

    public FilePluginModule(SessionFragment fragment) {
        super(R.drawable.placeholder, R.string.file);
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // Any MIME type can be picked; the result reaches the fragment with request code 3.
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 3);
    }
}

/*
 * Opens the camera app to take a photo into a new file in the app's picture folder. The file is
 * kept in a static field, because the camera's answer comes back to the chat fragment by request
 * code 1 and the file is what it sends.
 */
package io.talvilia.client.yunxin.plugin;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import io.talvilia.client.R;
import io.talvilia.client.module.session.fragment.SessionFragment;
import io.talvilia.client.storage.StorageUtil;
import io.talvilia.client.yunxin.actions.ChatAction;

/**
 * Takes a photo into photoFile with the camera app; the chat sends it on request code 1.
 */
public class CameraPluginModule extends ChatAction {
    /**
     * Static, so the fragment's result handling can read the file the photo went to.
     */
    public static File photoFile;
    private final SessionFragment fragment;

    public CameraPluginModule(SessionFragment fragment) {
        super(R.drawable.placeholder, R.string.camera);
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // The time in milliseconds in the name gives each photo its own file.
        photoFile = new File(StorageUtil.getPictureDir(fragment.getActivity()), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full picture to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        fragment.startActivityForResult(intent, 1);
    }
}

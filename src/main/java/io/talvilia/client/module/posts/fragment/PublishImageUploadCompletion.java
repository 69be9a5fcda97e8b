/*
 * Handles each finished image upload for the publish screen. It turns the returned key into a
 * public address, adds it to the fragment's tempImages, and submits the post with those addresses.
 * A failed upload logs the error and closes the loading dialog without submitting.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import org.json.JSONObject;

class PublishImageUploadCompletion implements UpCompletionHandler {
    final PublishPostFragment fragment;
    final List files;

    PublishImageUploadCompletion(PublishPostFragment fragment, List files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Each successful completion adds one URL. When the number of URLs equals the number of
        // files, all uploads have completed.
        if (!info.isOK()) {
            Log.e(fragment.tag, "Upload failed: " + info.error);
            fragment.dismissLoading();
            return;
        }
        fragment.tempImages.add(new StringBuilder("https://media.example/").append(key).toString());
        // Example: with 3 files, the first two completions only add an address, and the third
        // makes both sizes 3 and triggers submitPost. Addresses are stored in completion order,
        // and entries left in tempImages from an earlier batch would shift this count.
        if (files.size() == fragment.tempImages.size()) {
            for (String images : fragment.tempImages) {
                Log.i(fragment.tag, "URL: - " + images);
            }
            fragment.submitPost(fragment.tempImages);
        }
    }
}

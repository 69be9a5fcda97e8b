/*
 * Uploads one selected photo to the storage service with a fresh upload manager set to the app's
 * upload zone, passing the outcome to TaskPhotoUploadCompletion.
 */
package io.talvilia.client.fragment;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.talvilia.client.api.ApiClient;
import io.talvilia.client.util.DateUtils;

class TaskPhotoUploader implements rx.functions.Action1<TaskCreateFragment.SelectedImage> {
    final TaskCreateFragment fragment;
    final String path;

    TaskPhotoUploader(TaskCreateFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void call(TaskCreateFragment.SelectedImage photo) {
                Configuration config = new Configuration.Builder()
                        .zone(ApiClient.uploadZone())
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                // Example: user id 42 gives a key that starts with REPAIR42 and ends with the
                // timestamp id from DateUtils.
                String key = "REPAIR" + fragment.currentUser.user.id + DateUtils.generateTimestampId();
                // The third argument of put is the upload token, so the value stored in path must
                // be that token.
                uploadManager.put(photo.localPath, key, this.path, new TaskPhotoUploadCompletion(this, photo), null);
    }

}

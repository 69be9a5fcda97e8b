/*
 * Called by the upload SDK when one photo upload ends: success records the photo's public URL and
 * marks it uploaded, and once every selected photo is uploaded the task is submitted.
 */
package io.talvilia.client.fragment;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class TaskPhotoUploadCompletion implements UpCompletionHandler {
    final TaskPhotoUploader uploader;
    final TaskCreateFragment.SelectedImage photo;

    TaskPhotoUploadCompletion(TaskPhotoUploader uploader, TaskCreateFragment.SelectedImage photo) {
        this.uploader = uploader;
        this.photo = photo;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        Log.i(uploader.fragment.tag, "-    https://media-cdn.example/" + key);
        // The URL is built from the key only when info reports success; a failed upload is not
        // marked uploaded.
        if (info == null || !info.isOK()) {
            Log.w(uploader.fragment.tag, "upload failed: " + info);
            uploader.fragment.dismissLoading();
            return;
        }
        photo.remoteUrl = "https://media-cdn.example/" + key;
        photo.uploaded = true;

        // Every successful completion checks allUploaded, so whichever upload succeeds last calls
        // submitTask; a failed upload stays unmarked and holds back submission.
        if (uploader.fragment.allUploaded()) {
            uploader.fragment.submitTask();
        }
    }

}

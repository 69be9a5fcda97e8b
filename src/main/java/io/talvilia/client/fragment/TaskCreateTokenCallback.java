/*
 * Receives the upload token for task photos and hands it to the fragment's uploadImage, which
 * starts the photo uploads; a failed request is reported through ErrorDispatcher and no upload
 * starts.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.model.CommonResult;
import io.talvilia.client.util.ErrorDispatcher;

class TaskCreateTokenCallback implements retrofit2.Callback<CommonResult> {
    final TaskCreateFragment fragment;

    TaskCreateTokenCallback(TaskCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<CommonResult> call, retrofit2.Response<CommonResult> response) {
        if (response.isSuccessful()) {
            CommonResult result = response.body();
            // Photo uploads begin only once this token arrives, so the token request must come
            // before any upload.
            fragment.uploadImage(result.token);
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<CommonResult> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

/*
 * Handles the reply that supplies an upload token for publishing. It removes the "add_images"
 * entry from the fragment's image paths, then uploads the remaining images with the token, or
 * submits the post at once when none remain. Errors go to ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import io.talvilia.client.model.CommonResult;
import io.talvilia.client.util.ErrorDispatcher;

class PublishUploadCallback implements retrofit2.Callback<CommonResult> {
    final PublishPostFragment fragment;

    PublishUploadCallback(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<CommonResult> call, retrofit2.Response<CommonResult> response) {
        if (response.isSuccessful()) {
            CommonResult model = response.body();
            // Example: with paths [a, b, add_images], two remain and are uploaded. With only
            // [add_images], none remain and submitPost runs with tempImages.
            fragment.imagePaths.remove("add_images");
            if (fragment.imagePaths.size() > 0) {
                fragment.uploadImages(model.token, fragment.imagePaths);
            } else {
                fragment.submitPost(fragment.tempImages);
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<CommonResult> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

package io.talvilia.client.module.posts.fragment;

import io.talvilia.client.model.CommonResult;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Handles the upload-token response. It uploads the selected images, or submits the post at once
 * when no real image paths are left.
 */
class PublishUploadCallback implements e.d_2<CommonResult> {
    final PublishPostFragment fragment;

    PublishUploadCallback(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<CommonResult> call, e.u<CommonResult> response) {
        if (response.c()) {
            CommonResult model = response.d();
            // The "add_images" entry is a marker in the path list and not a file, so it is removed
            // before the size check.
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
    public void a(e.b_2<CommonResult> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

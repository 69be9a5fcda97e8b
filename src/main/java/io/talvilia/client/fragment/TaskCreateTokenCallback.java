package io.talvilia.client.fragment;

import io.talvilia.client.model.CommonResult;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Gets the upload token and starts image upload with it.
 */
class TaskCreateTokenCallback implements e.d_2<CommonResult> {
    final TaskCreateFragment fragment;

    TaskCreateTokenCallback(TaskCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.b_2<CommonResult> call, e.u<CommonResult> response) {
        if (response.c()) {
            CommonResult result = response.d();
            // The token goes to uploadImage, which passes it on to each TaskPhotoUploader.
            fragment.uploadImage(result.token);
        } else {
            // On failure no upload starts and the error is dispatched.
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void a(e.b_2<CommonResult> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

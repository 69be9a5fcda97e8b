/*
 * Shared Retrofit callback for post actions on the member's page. Errors go to ErrorDispatcher. A
 * success reloads the posts with the current pageSize, passing true as the second argument.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a comment, vote or deletion on the member's page, the posts load again.
 */
class PostCommentRefreshCallback<T> implements Callback<T> {
    final PersonalCenterPostFragment fragment;

    PostCommentRefreshCallback(PersonalCenterPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        } else if (fragment.getView() != null) {
            fragment.loadPosts(fragment.pageSize + "", true);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

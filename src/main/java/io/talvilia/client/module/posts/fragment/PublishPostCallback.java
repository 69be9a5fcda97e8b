/*
 * Retrofit callback for the create-post request: each outcome first dismisses the fragment's
 * loading indicator, then a successful response with a body closes the hosting activity, while an
 * error response or a network failure is handed to ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PublishPostCallback implements Callback<PostModel> {

  final PublishPostFragment fragment;

  PublishPostCallback(PublishPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<PostModel> apiCall, Response<PostModel> response) {
    fragment.dismissLoading();
    if (response.isSuccessful()) {
      // A successful response with no body leaves the screen open and shows nothing.
      if (response.body() != null) {
        fragment.getActivity().finish();
      }
    } else {
      ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
    }
  }

  @Override
  public void onFailure(Call<PostModel> apiCall, Throwable throwable) {
    fragment.dismissLoading();
    ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
  }
}

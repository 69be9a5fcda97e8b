/*
 * Reports failures of the participant list request to the user; a successful response is accepted
 * without reading its body.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.util.ErrorDispatcher;

import okhttp3.ResponseBody;

class ReservationUserListCallback implements retrofit2.Callback<ResponseBody> {
    final ReservationUserListFragment fragment;

    ReservationUserListCallback(ReservationUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // Non-2xx responses go to ErrorDispatcher with the activity as context; network and
        // processing failures arrive in onFailure instead.
        if (!response.isSuccessful()) {
            ErrorDispatcher.dispatchResponseError(this.fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(this.fragment.getActivity(), throwable);
    }
}

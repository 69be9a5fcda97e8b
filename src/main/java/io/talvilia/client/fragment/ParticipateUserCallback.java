/*
 * Retrofit callback for the attendee update. A non-2xx response goes to ErrorDispatcher with the
 * response, and a network or conversion failure goes with the throwable. A success does nothing
 * more.
 */
package io.talvilia.client.fragment;

import io.talvilia.client.util.ErrorDispatcher;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a failed attendee update; a success needs nothing more.
 */
class ParticipateUserCallback implements Callback<ResponseBody> {
    final ParticipateUserListFragment fragment;

    ParticipateUserCallback(ParticipateUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // Uses the fragment's activity as context, which is null if the fragment has already
            // detached.
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

/*
 * Handles the reply to a request for the member's posts: it closes the loading indicator and ends
 * the list's pull state, then either reports the error or fills the fragment's post list and shows
 * the empty marker when nothing came back.
 */
package io.talvilia.client.fragment;

import android.view.View;

import io.talvilia.client.util.ErrorDispatcher;
import io.talvilia.client.model.PostModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the member's posts; each load asks for the first page, so the list is replaced.
 */
class PersonalCenterPostCallback implements Callback<List<PostModel>> {
    final PersonalCenterPostFragment fragment;
    /**
     * True when the request came from a pull to refresh, so the refresh state is ended; false ends
     * the load-more state instead.
     */
    final boolean isFr;

    PersonalCenterPostCallback(PersonalCenterPostFragment fragment, boolean isFr) {
        this.fragment = fragment;
        this.isFr = isFr;
    }

    @Override
    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
        fragment.dismissLoading();
        // A fragment whose view is gone has no list to update, so the reply is dropped once the
        // loading indicator is closed.
        if (fragment.getView() == null) {
            return;
        }
        if (isFr) {
            fragment.recyclerView.refreshComplete();
        } else {
            fragment.recyclerView.loadMoreComplete();
        }
        if (!response.isSuccessful()) {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(), response);
            return;
        }
        fragment.posts.clear();
        fragment.posts.addAll(response.body());
        fragment.postAdapter.notifyDataSetChanged();
        fragment.noRecord.setVisibility(fragment.posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<List<PostModel>> call, Throwable throwable) {
        fragment.dismissLoading();
        if (fragment.getView() != null) {
            if (isFr) {
                fragment.recyclerView.refreshComplete();
            } else {
                fragment.recyclerView.loadMoreComplete();
            }
        }
        // Unlike an unsuccessful response, a failure is reported even when the view is gone.
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

/*
 * Receives one page of posts for the list fragment: a refresh (clear true) replaces the list,
 * while a load-more appends to it. On every path, success, error response or failure, both
 * XRecyclerView indicators and the loading dialog are closed. Errors go to ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class PostsListLoadCallback implements retrofit2.Callback<List<PostModel>> {
    final PostsListFragment fragment;
    final boolean clear;

    PostsListLoadCallback(PostsListFragment fragment, boolean clear) {
        this.fragment = fragment;
        this.clear = clear;
    }

    @Override
    public void onResponse(retrofit2.Call<List<PostModel>> call, retrofit2.Response<List<PostModel>> response) {
        if (response.isSuccessful()) {
            List<PostModel> model = response.body();
            // Example: with 10 posts listed and 10 returned, a refresh leaves 10 and a load-more
            // leaves 20.
            if (clear) {
                fragment.posts.clear();
            }
            fragment.posts.addAll(model);
            fragment.recyclerView.loadMoreComplete();
            fragment.recyclerView.refreshComplete();
            fragment.updateAdapter();
        } else {
            fragment.recyclerView.loadMoreComplete();
            fragment.recyclerView.refreshComplete();
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
        // This sits after both branches, so the loading dialog closes whether or not the reply
        // succeeded.
        fragment.dismissLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<List<PostModel>> call, Throwable throwable) {
        Log.e(fragment.tag, "Failed to get posts: "
                + throwable);
        fragment.recyclerView.loadMoreComplete();
        fragment.recyclerView.refreshComplete();
        fragment.dismissLoading();
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

/**
 * Loads one page of posts; clear controls whether the list is replaced or added to.
 */
class PostsListLoadCallback implements e.d_2<List<PostModel>> {
    final PostsListFragment fragment;
    final boolean clear;

    PostsListLoadCallback(PostsListFragment fragment, boolean clear) {
        this.fragment = fragment;
        this.clear = clear;
    }

    @Override
    public void a(e.b_2<List<PostModel>> call, e.u<List<PostModel>> response) {
        if (response.c()) {
            List<PostModel> model = response.d();
            if (clear) {
                fragment.posts.clear();
            }
            fragment.posts.addAll(model);
            fragment.recyclerView.s();
            fragment.recyclerView.t();
            fragment.updateAdapter();
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
        // The loading indicator closes whether the request succeeds or fails.
        fragment.dismissLoading();
    }

    @Override
    public void a(e.b_2<List<PostModel>> call, Throwable throwable) {
        Log.e(fragment.tag, "Failed to get posts: "
                + throwable);
        fragment.dismissLoading();
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

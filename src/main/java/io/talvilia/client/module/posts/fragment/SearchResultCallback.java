/*
 * Applies a search reply to the search screen. Success replaces the result list, writes a count
 * line built from two string resources around the number, closes the loading dialog and
 * indicators, redraws and empties the query field. Error responses and failures close the same
 * indicators before handing off to ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.List;

class SearchResultCallback implements retrofit2.Callback<List<PostModel>> {
    final SearchPostsFragment fragment;

    SearchResultCallback(SearchPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<PostModel>> call, retrofit2.Response<List<PostModel>> response) {
        if (response.isSuccessful()) {
            fragment.posts.clear();
            fragment.posts.addAll(response.body());
            String find = CustomerApplication.getStringById(R.string.find);
            String about_invitation = CustomerApplication.getStringById(R.string.about_invitation);
            // Both branches print the same count, since size is 0 in the else case. For example, 3
            // results give find + "3" + about_invitation.
            if (fragment.posts.size() > 0) {
                fragment.results.setText(find + fragment.posts.size() + about_invitation);
            } else {
                fragment.results.setText(find + 0 + about_invitation);
            }
            fragment.dismissLoading();
            fragment.recyclerView.loadMoreComplete();
            fragment.recyclerView.refreshComplete();
            fragment.adapter.notifyDataSetChanged();
            // The query field is emptied only after a successful search; error responses and
            // failures leave the text in place.
            fragment.info.setText("");
        } else {
            fragment.dismissLoading();
            fragment.recyclerView.loadMoreComplete();
            fragment.recyclerView.refreshComplete();
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<PostModel>> call, Throwable throwable) {
        fragment.dismissLoading();
        fragment.recyclerView.loadMoreComplete();
        fragment.recyclerView.refreshComplete();
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}

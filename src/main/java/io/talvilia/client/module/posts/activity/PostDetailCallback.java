/*
 * Retrofit callback for the post details request made in PostsDetailsActivity.loadPost. A
 * successful response goes to showPost, and every other outcome goes to ErrorDispatcher with the
 * activity as context.
 */
package io.talvilia.client.module.posts.activity;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostDetailCallback implements Callback<PostModel> {
        final PostsDetailsActivity activity;

        PostDetailCallback(PostsDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<PostModel> call, Response<PostModel> response) {
            // isSuccessful covers 2xx codes only. A 4xx or 5xx reply also arrives in onResponse
            // and takes the else branch.
            if (response.isSuccessful()) {
                activity.showPost(response.body());
            } else {
                ErrorDispatcher.dispatchResponseError(activity, response);
            }
        }

        @Override
        public void onFailure(Call<PostModel> call, Throwable t) {
            // Retrofit calls onFailure when no usable response came back, for example after a
            // network or parse error.
            Log.e(activity.tag, "Failed to get search details" + t);
            ErrorDispatcher.dispatchThrowable(activity, t);
        }
    }

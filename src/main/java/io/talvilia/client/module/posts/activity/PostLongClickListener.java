/*
 * A long press on the post body opens an ActionPopupWindow centered on that view. Its copy action
 * goes to PostCopyClickListener, which reads the activity and the post through this object.
 */
package io.talvilia.client.module.posts.activity;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.view.ActionPopupWindow;

class PostLongClickListener implements View.OnLongClickListener {

    final PostsDetailsActivity activity;
    final PostModel model;

    PostLongClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View view) {
        // Stored on activity.shareMenu so that the copy listener can dismiss this exact window;
        // each long press replaces the previous one.
        activity.shareMenu = new ActionPopupWindow(activity, new PostCopyClickListener(this));
        activity.shareMenu.showAtLocation(view, Gravity.CENTER, 0, 0);
        // false reports the long press as not consumed.
        return false;
    }
}

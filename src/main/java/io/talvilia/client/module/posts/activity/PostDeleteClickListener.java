/*
 * Confirm button of the post owner's RepayDeletePopWindow. It closes the activity's confirmDialog,
 * restores the window alpha to 1, and passes the post's id to the activity's loadVotes.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

class PostDeleteClickListener implements View.OnClickListener {

    final PostMoreClickListener host;

    PostDeleteClickListener(PostMoreClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.confirmDialog.dismiss();
        host.activity.confirmDialog.setBackgroundAlpha(host.activity, 1f);
        host.activity.loadVotes(host.model.id);
    }
}

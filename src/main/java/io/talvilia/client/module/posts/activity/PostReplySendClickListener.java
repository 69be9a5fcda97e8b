/*
 * Send button of the post's reply popup: it hides the soft keyboard, closes the popup, restores
 * the window alpha, and submits the typed text as a comment on the post.
 */
package io.talvilia.client.module.posts.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PostReplySendClickListener implements View.OnClickListener {
    final PostReplyClickListener host;

    PostReplySendClickListener(PostReplyClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        host.activity.reportMenu.dismiss();
        host.activity.reportMenu.setBackgroundAlpha(host.activity, 1f);
        // The empty third argument makes this a direct reply to the post; comment replies pass the
        // parent comment's id in this place.
        host.activity.submitComment(host.model.id, host.activity.reportMenu.getInputText(), "");
    }
}

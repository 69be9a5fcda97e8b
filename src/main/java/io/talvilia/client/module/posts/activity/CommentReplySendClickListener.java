/*
 * Send button of a comment's reply popup: it hides the soft keyboard, closes the popup, and
 * submits the typed text through the activity's submitComment.
 */
package io.talvilia.client.module.posts.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentReplySendClickListener implements View.OnClickListener {

    final CommentMoreClickListener host;

    CommentReplySendClickListener(CommentMoreClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) host.holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the send button's window token, before the popup holding
        // the input is dismissed.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        host.holder.reportMenu.dismiss();
        host.holder.reportMenu.setBackgroundAlpha(host.holder.activity, 1f);
        // The third argument is the replied-to comment's id; replies sent to the post itself pass
        // an empty string here instead.
        host.holder.activity.submitComment(host.comment.post_id, host.holder.reportMenu.getInputText(), host.comment.id);
    }
}

/*
 * Long press on a comment builds a new action popup with a copy listener and shows it centred over
 * the window.
 */
package io.talvilia.client.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.view.ActionPopupWindow;

/**
 * Long press on a comment offers to copy it.
 */
class CommentLongClickListener implements View.OnLongClickListener {
    final PersonalCenterPostFragment.CommentAdapter adapter;
    final PostModel.Comment comment;

    CommentLongClickListener(PersonalCenterPostFragment.CommentAdapter adapter, PostModel.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View view) {
        // The popup is stored on the adapter so that CommentCopyClickListener can dismiss it
        // later.
        adapter.actionPopup = new ActionPopupWindow(adapter.fragment.getActivity(), new CommentCopyClickListener(this));
        adapter.actionPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Returning false leaves the long press unconsumed as far as the framework is concerned.
        return false;
    }
}

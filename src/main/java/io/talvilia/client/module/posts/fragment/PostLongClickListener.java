/*
 * On a long press, builds an ActionPopupWindow wired to CopyAddressClickListener and shows it
 * centred over the pressed view.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.view.ActionPopupWindow;

class PostLongClickListener implements View.OnLongClickListener {

    final PostsListFragment.PostViewHolder holder;

    PostLongClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Stored on the fragment rather than the holder because CopyAddressClickListener dismisses
        // it through fragment.loadingView.
        holder.fragment.loadingView = new ActionPopupWindow(holder.fragment.getActivity(), new CopyAddressClickListener(this));
        holder.fragment.loadingView.showAtLocation(view, Gravity.CENTER, 0, 0);
        return false;
    }

}

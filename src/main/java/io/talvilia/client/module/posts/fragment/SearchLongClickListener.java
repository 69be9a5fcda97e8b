/*
 * On a long press of a search result, creates an action popup wired to copy that post. It keeps
 * the popup in the fragment's loadingView so the copy handler can close it, shows it centred, and
 * returns false so the press is not consumed.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.view.ActionPopupWindow;

class SearchLongClickListener implements View.OnLongClickListener {
    final SearchPostsFragment.ServiceProviderHolder holder;

    SearchLongClickListener(SearchPostsFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.fragment.loadingView = new ActionPopupWindow(
                holder.fragment.getActivity(), new SearchCopyClickListener(this));
        holder.fragment.loadingView.showAtLocation(view, Gravity.CENTER, 0, 0);
        return false;
    }

}

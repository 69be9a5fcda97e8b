/*
 * Shows the copy popup for a post on long press, centred over the pressed view, and stores it in
 * fragment.dialog so the copy action can close it.
 */
package io.talvilia.client.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.view.ActionPopupWindow;

class PostLongClickListener implements View.OnLongClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    PostLongClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.fragment.dialog = new ActionPopupWindow(holder.fragment.getActivity(), new CopyAddressClickListener(this));
        holder.fragment.dialog.showAtLocation(v, Gravity.CENTER, 0, 0);
        return false;
    }

}

/*
 * Action for a post's long-press popup: closes the popup, copies the post's text content to the
 * clipboard, shows a confirmation toast and records an event through MobclickManager.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

class CopyAddressClickListener implements View.OnClickListener {

    final PostLongClickListener longClick;

    CopyAddressClickListener(PostLongClickListener longClick) {
        this.longClick = longClick;
    }

    public void onClick(View v) {
        // loadingView holds the ActionPopupWindow that PostLongClickListener built with this
        // listener, so this closes the popup that was tapped.
        longClick.holder.fragment.loadingView.dismiss();
        longClick.holder.fragment.loadingView.setBackgroundAlpha(longClick.holder.fragment.getActivity(), 1f);
        ClipboardManager cmb = (ClipboardManager)
                longClick.holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard with post.content.
        cmb.setText(longClick.holder.post.content);
        ToastUtils.showInfo(longClick.holder.fragment.getActivity(), CustomerApplication.getStringById(R.string.copy));
        MobclickManager.billCopyAddress(longClick.holder.fragment.getActivity());
    }

}

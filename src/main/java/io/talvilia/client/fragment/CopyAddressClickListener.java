/*
 * Runs when Copy is chosen in a post's long-press popup: closes the popup, copies the post text to
 * the clipboard, shows a toast and records an analytics event.
 */
package io.talvilia.client.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

class CopyAddressClickListener implements View.OnClickListener {
    final PostLongClickListener parent;

    CopyAddressClickListener(PostLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Relies on PostLongClickListener having stored the popup in fragment.dialog before this
        // click can happen.
        parent.holder.fragment.dialog.dismiss();
        // Alpha 1 sets the activity background back to fully opaque once the popup is closed.
        parent.holder.fragment.dialog.setBackgroundAlpha(parent.holder.fragment.getActivity(), 1f);
        ClipboardManager cmb = (ClipboardManager) parent.holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(parent.holder.post.content);
        ToastUtils.showInfo(parent.holder.fragment.getActivity(), CustomerApplication.getStringById(R.string.copy));
        MobclickManager.billCopyAddress(parent.holder.fragment.getActivity());
    }

}

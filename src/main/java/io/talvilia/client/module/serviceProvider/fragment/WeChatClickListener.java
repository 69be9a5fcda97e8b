/*
 * Click listener that puts the provider's WeChat id on the system clipboard and confirms with a
 * toast.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.ToastUtils;

/**
 * Copies the provider's WeChat id to the clipboard, to be pasted into WeChat.
 */
class WeChatClickListener implements View.OnClickListener {
    final ServiceProviderDetailFragment fragment;

    WeChatClickListener(ServiceProviderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clipboard service comes from the fragment's activity, so the fragment must be
        // attached when the click arrives.
        ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is read from fragment.provider at click time, so it matches whatever provider the
        // fragment holds then.
        cmb.setText(fragment.provider.contact_wechat);
        ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.copy));
    }
}

/*
 * Runs when the copy action in a search result's popup is tapped. It dismisses the popup held in
 * the fragment's loadingView field and restores the window alpha, copies the post text to the
 * clipboard, shows a confirmation toast and logs an analytics event.
 */
package io.talvilia.client.module.posts.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;

class SearchCopyClickListener implements View.OnClickListener {
    final SearchLongClickListener longClickListener;

    SearchCopyClickListener(SearchLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View view) {
        // The popup is reached through the fragment, so this is whichever popup
        // SearchLongClickListener stored last.
        longClickListener.holder.fragment.loadingView.dismiss();
        longClickListener.holder.fragment.loadingView.setBackgroundAlpha(
                longClickListener.holder.fragment.getActivity(),
                1.0F);
        ClipboardManager cmb = (ClipboardManager) longClickListener.holder.fragment.getActivity()
                .getSystemService(Activity.CLIPBOARD_SERVICE);
        cmb.setText(longClickListener.holder.post.content); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
        ToastUtils.showInfo(longClickListener.holder.fragment.getActivity(),
                CustomerApplication.getStringById(R.string.copy));
        MobclickManager.billCopyAddress(longClickListener.holder.fragment.getActivity());
    }
}

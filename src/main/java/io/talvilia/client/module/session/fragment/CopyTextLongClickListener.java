/*
 * On long press, puts the holder's content text on the system clipboard through the fragment's
 * activity and shows the copy toast.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.ToastUtils;

class CopyTextLongClickListener implements View.OnLongClickListener {
  final SessionFragment.ViewHolder holder;

  CopyTextLongClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    // This needs the fragment to be attached, because getActivity() supplies the clipboard service
    // and the toast context.
    android.content.ClipboardManager c = (android.content.ClipboardManager) holder.sessionFragment
        .getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    c.setText(holder.content);
    ToastUtils.showInfo(holder.sessionFragment.getActivity(), CustomerApplication.getStringById(R.string.copy));
    // Returning false leaves the long click unconsumed, so the view's other long-click handling
    // still runs.
    return false;
  }
}

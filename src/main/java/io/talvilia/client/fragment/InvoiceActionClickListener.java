/*
 * Handles the two actions of the invoice detail popup. Both first dismiss the popup and restore
 * full background alpha. Copy then puts the invoice's pay URL on the clipboard and shows a toast.
 * Send opens a reply dialog with the fragment as its reply listener. Each action is also reported
 * to the analytics manager.
 */
package io.talvilia.client.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.ReplyDialogFragment;

class InvoiceActionClickListener implements View.OnClickListener {
  final InvoiceDetailFragment fragment;

  InvoiceActionClickListener(InvoiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.progressDialog.dismiss();
    // Alpha returns to 1.0, fully opaque, on every click, including ids that match neither case.
    fragment.progressDialog.setBackgroundAlpha(fragment.getActivity(), 1.0f);
    switch (v.getId()) {
    case R.id.copy:
      ClipboardManager cmb = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setText(fragment.invoice.pay_url);
      ToastUtils.showInfo(fragment.getActivity(), CustomerApplication.getStringById(R.string.pay_line_copy_success));
      MobclickManager.billCopyAddress(fragment.getActivity());
      break;
    case R.id.send:
      FragmentManager fragmentManager = fragment.getFragmentManager();
      // A new dialog is created on each send and kept in the fragment so the fragment can reach it
      // later.
      fragment.replyDialog = new ReplyDialogFragment();
      fragment.replyDialog.setReplyListener(fragment);
      fragment.replyDialog.show(fragmentManager, "");
      MobclickManager.billSendEmail(fragment.getActivity());
      break;
    default:
      break;
    }
  }
}
